/*
 * A WebView that wraps any HTML given to loadData in an HTML template. The template comes from the
 * Setup record whose id matches the event id stored in shared preferences, and it is read once per
 * instance in initSetup. When the view is built from XML, link taps go through SaintWebViewClient,
 * which opens the target URL in a new SaintWebView inside an AlertDialog. That nested view uses
 * InternalUrlWebViewClient, so further links load in place inside the dialog. The back key steps
 * through page history before falling back to default handling.
 */
package in.garvitec.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

public class SaintWebView extends WebView {
    /**
     * Detached copy of the event's Setup, or null when no record matches; null makes loadData pass
     * content through unchanged.
     */
    Setup mSetup;

    public SaintWebView(Context context) {
        super(context);
        initSetup(context);
    }

    public SaintWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetup(context);
        // Only the XML constructor installs the dialog-opening client; a view built with the
        // one-argument constructor keeps whatever client the caller sets.
        setWebViewClient(new SaintWebViewClient());
    }

    private void initSetup(Context context) {
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();
        // copyFromRealm detaches the object before realm.close() below, so mSetup can still be
        // read after the Realm instance is closed.
        mSetup = setup != null ? realm.copyFromRealm(setup) : null;
        realm.close();

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        data = applySetupStyle(data);
        super.loadData(data, mimeType, encoding);
    }

    private String applySetupStyle(String data) {
        if (mSetup == null) {
            return data;
        }
        // Every {{content}} placeholder in the template is replaced with the content, and a
        // template without the placeholder drops the content. Example: template
        // "<div>{{content}}</div>" with data "Hi" gives "<div>Hi</div>".
        return mSetup.realmGet$html().replace("{{content}}", data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back consumes the key only when there is history to return to; on the first
                    // page the key goes to the default handling.
                    if (canGoBack()) {
                        goBack();
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public class InternalUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL into the same view and returning true keeps navigation inside this
            // view.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class SaintWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Context context = view.getContext();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            // A fresh SaintWebView is built for each tapped link, so it loads its own Setup
            // template too. It gets InternalUrlWebViewClient, so links inside the dialog don't
            // open yet another dialog.
            SaintWebView webViewClient = new SaintWebView(context);
            webViewClient.setWebViewClient(new InternalUrlWebViewClient());
            webViewClient.loadUrl(request.getUrl().toString());
            alertDialog.setView(webViewClient);
            alertDialog.setNegativeButton("Chiudi", (dialog, which) -> dialog.dismiss());
            alertDialog.show();
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Context context = view.getContext();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            SaintWebView webViewClient = new SaintWebView(context);
            webViewClient.setWebViewClient(new InternalUrlWebViewClient());
            webViewClient.loadUrl(url);
            alertDialog.setView(webViewClient);
            alertDialog.setNegativeButton("Chiudi", (dialog, which) -> dialog.dismiss());
            alertDialog.show();
            return true;
        }
    }
}
