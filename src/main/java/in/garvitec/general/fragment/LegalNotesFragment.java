/*
 * Inflates the shared web view layout and fills it with HTML taken from a string resource, routing
 * page navigation through a TWRWebClient tied to the host activity.
 */
package in.garvitec.general.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.TWRWebClient;
import in.garvitec.customviews.TWRWebView;

/**
 * Shows the app's legal notes. Tapped links are handed on by TWRWebClient.
 */
public class LegalNotesFragment extends TWRFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TWRWebView webView = view.findViewById(R.id.webView);
        webView.setWebViewClient(new TWRWebClient(mActivity));
        // Every '#' becomes %23 because loadData treats the string as data URL content, where a
        // bare '#' would end the page at that point.
        webView.loadData(getString(R.string.LEGAL_NOTES_content).replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
    }
}
