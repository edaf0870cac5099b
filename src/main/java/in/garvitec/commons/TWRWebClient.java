/*
 * WebViewClient that keeps the WebView from following links on its own and sends each link
 * elsewhere. PDF, phone and mail links start an ACTION_VIEW intent from the activity.
 * Custom-scheme links are dropped, and any other URL is posted to the EventBus as an IntentEvent
 * for a subscriber to open. Load errors show a toast, SSL errors cancel the load and HTTP errors
 * are logged.
 */
package in.garvitec.commons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import in.garvitec.R;
import in.garvitec.commons.events.IntentEvent;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class TWRWebClient extends WebViewClient {

    private Activity mActivity;

    public TWRWebClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every branch returns true, so the WebView never navigates by itself from this override.
        if (url.startsWith("eventup://")) {
            // custom scheme links are not loaded
        } else {
            // Matches ".pdf" anywhere in the URL, including in the query string. With no installed
            // app to handle the intent, an error snackbar is shown.
            if (url.contains(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utils.createErrorSnackBar(mActivity, mActivity.getString(R.string.ERROR_no_handle_intent, url));
                }
            } else if (url.contains("tel:") || url.contains("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utils.createErrorSnackBar(mActivity, mActivity.getString(R.string.ERROR_no_handle_intent, url));
                }
            } else {
                // The WebView stays on its current page while a subscriber decides how to open the
                // URL.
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
        // Logs the reason phrase and then keeps the default handling.
        TWRLog.e(errorResponse.getReasonPhrase());
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
