/*
 * Inflates the shared web view layout, then loads the current event's credits into it, showing an
 * empty page when there is no event or no credits.
 */
package in.garvitec.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TWRWebView;

/**
 * Shows the current event's credits (HTML). Links open inside the view, and CreditsActivity walks
 * back through them with canGoBack/goBack.
 */
public class CreditsFragment extends TWRFragment {

    private TWRWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before mEvent is read below, which may still be null afterwards.
        initEvent();

        mWebView = view.findViewById(R.id.webView);
        // A plain WebViewClient keeps tapped links inside this view, so they build the history
        // that goBack walks.
        mWebView.setWebViewClient(new WebViewClient());

        String credits = mEvent == null || mEvent.realmGet$credits() == null ? "" : mEvent.realmGet$credits();
        // loadData treats the text as a data URL, where a raw '#' would cut the page off; for
        // example "color:#fff" becomes "color:%23fff".
        mWebView.loadData(credits.replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
    }

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        // Call only after canGoBack returns true, since that check also covers a view not yet
        // created.
        mWebView.goBack();
    }
}
