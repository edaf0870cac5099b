package in.garvitec.classifications.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TWRWebView;

/**
 * Shows a classification's page (BUNDLE_URL) under its name (TITLE). Back walks the page history
 * first.
 */
public class ClassificationWebViewFragment extends TWRFragment {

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
        mWebView.loadUrl(args.getString("BUNDLE_URL", ""));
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
