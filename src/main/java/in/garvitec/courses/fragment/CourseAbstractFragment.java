/*
 * Reads the course named by the COURSE_ID argument from the default Realm, copies its description
 * out as a string, closes the Realm and shows the description as HTML in the inflated web view.
 */
package in.garvitec.courses.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.TWRWebClient;
import in.garvitec.customviews.TWRWebView;
import in.garvitec.models.Course;

import io.realm.Realm;

/**
 * Shows the abstract (description) of the course given by COURSE_ID. Tapped links are handed on by
 * TWRWebClient.
 */
public class CourseAbstractFragment extends TWRFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key give -1; if no course is found, an empty page is
        // shown.
        int courseId = getArguments() == null ? -1 : getArguments().getInt("COURSE_ID", -1);

        Realm realm = Realm.getDefaultInstance();
        Course course = realm.where(Course.class).equalTo("id", courseId).findFirst();
        String description = course == null || course.realmGet$description() == null ? "" : course.realmGet$description();
        // The description was copied into a plain String first, because a Realm object can't be
        // read after its Realm is closed.
        realm.close();

        TWRWebView webView = view.findViewById(R.id.webView);
        webView.setWebViewClient(new TWRWebClient(mActivity));
        // An unescaped '#' would start a URL fragment in loadData and cut off the rest of the
        // HTML.
        webView.loadData(description.replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
    }
}
