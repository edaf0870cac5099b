package in.garvitec.infos.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TWRWebView;

/**
 * Shows a dynamic info page: BUNDLE_CONTENT as HTML, or as a page when it is a web address, under
 * TITLE. Back walks the page history first.
 */
public class InfoDetailFragment extends TWRFragment {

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

        String content = args.getString("BUNDLE_CONTENT", "");
        if (URLUtil.isNetworkUrl(content)) {
            mWebView.loadUrl(content);
        } else {
            // A '#' would cut off the rest of the data string in loadData, so it is escaped as %23.
            mWebView.loadData(content.replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
        }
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
