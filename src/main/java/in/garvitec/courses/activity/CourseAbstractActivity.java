/*
 * Hosts a CourseAbstractFragment in detail_container and passes it this activity's intent extras
 * as its arguments. The toolbar shows the "TITLE" extra when one is present, otherwise the courses
 * menu string.
 */
package in.garvitec.courses.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.courses.fragment.CourseAbstractFragment;

/**
 * Activity which uses
 * {@link CourseAbstractFragment} to show the details of an {@link in.garvitec.models.Course} to user.
 *
 */
public class CourseAbstractActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_abstract);


        // savedInstanceState is non-null only on recreation, when the fragment already in the
        // container is kept, so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            CourseAbstractFragment fragment = new CourseAbstractFragment();
            fragment.setArguments(getIntent().getExtras());

            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // set toolbar title
        String toolbarTitle = getString(R.string.MENU_courses);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty "TITLE" extra
        // keeps the default title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) {
            toolbarTitle = getIntent().getStringExtra("TITLE");
        }
        setToolbarTitle(toolbarTitle);
        setDisplayHomeAsUpEnabled();

    }

}
