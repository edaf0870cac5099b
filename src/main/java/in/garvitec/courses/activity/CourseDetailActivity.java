package in.garvitec.courses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.courses.fragment.CourseDetailFragment;
import in.garvitec.courses.interfaces.CourseDetailInterface;
import in.garvitec.objects.CourseSpeaker;
import in.garvitec.speakers.activity.SpeakerDetailActivity;
import in.garvitec.speakers.activity.SpeakersActivity;

/**
 * Activity which uses
 * {@link CourseDetailFragment} to show the details of an {@link in.garvitec.models.Course} to user.
 *
 */
public class CourseDetailActivity extends TWRActivity implements CourseDetailInterface {

    /**
     * Boxed Long, so putExtra below resolves to the Serializable overload, not the long one. It is
     * read from the intent on every creation, so a recreated activity returns it too.
     */
    private Long mTimestamp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_detail);

        // Defaults to 0 when the caller passed no TIMESTAMP.
        mTimestamp = getIntent().getLongExtra("TIMESTAMP", 0);

        if (savedInstanceState == null) {
            CourseDetailFragment fragment = new CourseDetailFragment();
            fragment.setArguments(getIntent().getExtras());

            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {

        // return the timestamp to the calling activity
        Intent returnIntent = new Intent();
        // The timestamp goes back to the caller, which started this activity for a result.
        returnIntent.putExtra("TIMESTAMP", mTimestamp);
        setResult(RESULT_OK, returnIntent);
        // Finishes through the shared element return transition instead of the default back
        // handling.
        supportFinishAfterTransition();

    }

    @Override
    public void onSpeakersSelected(View view, String title, int courseId, int speakerId, int type, int color, CourseSpeaker.SpeakerType speakerType) {
        Bundle extras = new Bundle();
        // PRESIDENT opens that single speaker's detail with a shared image transition. Every other
        // type opens the speaker list for the course.
        switch (speakerType) {
            case PRESIDENT:
                extras.putInt("SPEAKER_ID", speakerId);
                extras.putInt("COURSE_ID", courseId);
                extras.putInt("COLOR", color);

                // The name "speakerImage" must match the shared view's transition name in the
                // target for the animation to run.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "speakerImage");

                // start speaker detail page
                Intent speakerIntent = new Intent(this, SpeakerDetailActivity.class);
                speakerIntent.putExtras(extras);
                startActivity(speakerIntent, options.toBundle());
                break;
            case MODERATOR:
            case SPEAKER:
            default:
                extras.putString("TITLE", title);
                extras.putInt("COURSE_ID", courseId);
                extras.putInt("BUNDLE_TYPE", type);

                // start speaker list activity
                Intent intent = new Intent(this, SpeakersActivity.class);
                intent.putExtras(extras);

                startActivity(intent);
                break;
        }


    }

}
