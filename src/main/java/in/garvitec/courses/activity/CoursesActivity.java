/*
 * Shows the course list in a CoursesFragment and, when a course is picked through CourseInterface,
 * opens CourseDetailActivity for a result under request code 999. That activity answers RESULT_OK
 * with its "TIMESTAMP" extra on back press, and the result is passed on to the list fragment. The
 * "SPEAKER_NO_LOOP" extra turns off navigation to the detail page.
 */
package in.garvitec.courses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.courses.fragment.CoursesFragment;
import in.garvitec.courses.interfaces.CourseInterface;

/**
 * Activity which uses
 * {@link CoursesFragment} to show the list of courses to user.
 *
 */
public class CoursesActivity extends TWRActivity implements CourseInterface {

    /**
     * Read once in onCreate from "SPEAKER_NO_LOOP", defaulting to false; when true, both
     * onCourseSelected overloads do nothing.
     */
    private boolean mNoLoop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_courses);

        mNoLoop = getIntent().getBooleanExtra("SPEAKER_NO_LOOP", false);

        if (savedInstanceState == null) {
            CoursesFragment fragment = new CoursesFragment();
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
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) {
            toolbarTitle = getIntent().getStringExtra("TITLE");
        }
        setToolbarTitle(toolbarTitle);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999: request code of the course detail activity
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // reload list of courses
            Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
            // The result was requested by the activity, so it is forwarded to the fragment by
            // hand, and only when detail_container really holds a CoursesFragment.
            if (fragment != null && fragment instanceof CoursesFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCourseSelected(int courseId, long timestamp) {
        if (!mNoLoop) {

            // go to course detail activity
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("COURSE_ID", courseId);
            // timestamp is a primitive long, so this stores a long extra, which
            // CourseDetailActivity reads back with getLongExtra and returns unchanged in its
            // result.
            intent.putExtra("TIMESTAMP", timestamp);
            startActivityForResult(intent, 999);
        }
    }

    @Override
    public void onCourseSelected(int courseId, int speakerId, long timestamp) {
        if (!mNoLoop) {

            // go to course detail activity
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("COURSE_ID", courseId);
            // Same as the two-argument overload, plus SPEAKER_ID, which reaches the detail
            // fragment because the detail activity hands it all of its extras.
            intent.putExtra("SPEAKER_ID", speakerId);
            intent.putExtra("TIMESTAMP", timestamp);
            startActivityForResult(intent, 999);
        }
    }

}
