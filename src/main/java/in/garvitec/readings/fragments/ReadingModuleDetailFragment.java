/*
 * Shows one module of a reading: the reading's name and the module's reference, title and HTML
 * text, or an empty-state message when the module has no title. setArguments reads the name and
 * the module from the bundle, and onCreateView fills the views from them, so the arguments must be
 * set before the view is created.
 */
package in.garvitec.readings.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Reading;

public class ReadingModuleDetailFragment extends TWRFragment {

    private String mReadingName;
    private Reading.ReadingModule mReadingModules;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        if (bundle == null) {
            return;
        }

        // A missing name gives an empty string, so the name view is left blank.
        mReadingName = bundle.getString("BUNDLE_READING_NAME", "");
        mReadingModules = (Reading.ReadingModule) bundle.getSerializable("BUNDLE_READING_MODULE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reading_module_detail,
                                         container, false);

        TextView readingName = rootView.findViewById(R.id.reading_module_detail_name);
        TextView reading_module_detail_reference = rootView.findViewById(R.id.reading_module_detail_reference);
        TextView reading_module_detail_title = rootView.findViewById(R.id.reading_module_detail_title);
        TextView reading_module_detail_text = rootView.findViewById(R.id.reading_module_detail_text);

        readingName.setText(mReadingName);
        reading_module_detail_reference.setText(mReadingModules.getReference());
        reading_module_detail_title.setText(mReadingModules.getTitle());
        // Html.fromHtml turns the markup into styled spans, and the LinkMovementMethod on the next
        // line lets the user tap links inside that text.
        reading_module_detail_text.setText(Html.fromHtml(mReadingModules.getText()));
        reading_module_detail_text.setMovementMethod(LinkMovementMethod.getInstance());

        ScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        TextView emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setText(getString(R.string.READINGS_DETAIL_empty_view));

        // An empty title is the only test for missing content. It hides the whole scroll view,
        // including the reference and text, and shows the empty view. Otherwise both views keep
        // the visibility set in the layout.
        if (mReadingModules.getTitle().isEmpty()) {
            nestedScrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

}
