package in.garvitec.web.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TWRWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the page at BUNDLE_URL under the optional TITLE, sending the optional
 * BUNDLE_HEADER_KEY/BUNDLE_HEADER_VALUE header.
 * Links open inside the view, and back walks its history first.
 */
public class WebViewFragment extends TWRFragment {

    private TWRWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();

        String title = args.getString("TITLE");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        mActivity.setDisplayHomeAsUpEnabled();

        mWebView = view.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        load(mWebView, args);
    }

    /** Loads BUNDLE_URL with the optional header. */
    protected void load(TWRWebView webView, Bundle args) {
        String url = args.getString("BUNDLE_URL", "");
        String headerKey = args.getString("BUNDLE_HEADER_KEY");

        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(headerKey)) {
            headers.put(headerKey, args.getString("BUNDLE_HEADER_VALUE", ""));
        }
        webView.loadUrl(url, headers);
    }

    /**
     * False when the press went back in the page history, so the activity stays open.
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }
}
