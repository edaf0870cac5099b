package in.garvitec.infos.fragment;

import android.os.Bundle;
import android.webkit.URLUtil;

import in.garvitec.customviews.TWRWebView;
import in.garvitec.web.fragment.WebViewFragment;

/**
 * Shows a dynamic info page: BUNDLE_CONTENT as HTML, or as a page when it is a web address, under
 * TITLE. Back walks the page history first.
 */
public class InfoDetailFragment extends WebViewFragment {

    @Override
    protected void load(TWRWebView webView, Bundle args) {
        String content = args.getString("BUNDLE_CONTENT", "");
        if (URLUtil.isNetworkUrl(content)) {
            webView.loadUrl(content);
        } else {
            // A '#' would cut off the rest of the data string in loadData, so it is escaped as %23.
            webView.loadData(content.replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
        }
    }
}
