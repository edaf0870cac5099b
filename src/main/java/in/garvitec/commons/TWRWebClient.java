package in.garvitec.commons;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import in.garvitec.commons.events.IntentEvent;
import in.garvitec.util.TWRLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps navigation out of the WebView itself: every path returns true, so the WebView never loads
 * a tapped link.
 */
public class TWRWebClient extends WebViewClient {

    private Activity mActivity;

    public TWRWebClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("eventup://")) {
            // custom scheme links are not loaded
        } else {
            // Matches ".pdf" anywhere in the URL, including in the query string. startActivity
            // throws if no installed app can handle the intent.
            if (url.contains(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            } else if (url.contains("tel:") || url.contains("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            } else {
                // Every other link is handed to whichever subscriber handles IntentEvent.
                EventBus.getDefault().post(new IntentEvent(url));
                return true;
            }
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(mActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages with SSL certificate errors
        handler.cancel();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        TWRLog.e(errorResponse.getReasonPhrase());
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
