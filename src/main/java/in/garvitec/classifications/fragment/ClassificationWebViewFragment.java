package in.garvitec.classifications.fragment;

import in.garvitec.web.fragment.WebViewFragment;

/**
 * Shows a classification's page (BUNDLE_URL) under its name (TITLE). Back walks the page history
 * first.
 */
public class ClassificationWebViewFragment extends WebViewFragment {
}
