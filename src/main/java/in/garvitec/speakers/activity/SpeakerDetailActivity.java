/*
 * Hosts the speaker detail fragment and hands it the launching intent's extras. It also turns the
 * fragment's Twitter and courses callbacks into launches of the feed and courses screens.
 */
package in.garvitec.speakers.activity;

import android.content.Intent;
import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.courses.activity.CoursesActivity;
import in.garvitec.speakers.fragment.SpeakerDetailFragment;
import in.garvitec.speakers.interfaces.SpeakerDetailInterface;
import in.garvitec.twitter.activity.TwitterFeedActivity;

public class SpeakerDetailActivity extends TWRActivity
        implements SpeakerDetailInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speaker_detail);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            // get the intent details
            Bundle passedData = getIntent().getExtras();
            SpeakerDetailFragment fragment = new SpeakerDetailFragment();
            fragment.setArguments(passedData);
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /* SpeakerDetailInterface methods */
    @Override
    public void onTwitterClicked(String speakerTitle, String twitterTag) {
        // The feed screen receives the speaker title under TITLE and the tag under TWITTER_TAG.
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", speakerTitle);
        bundle.putString("TWITTER_TAG", twitterTag);
        Intent intent = new Intent(this, TwitterFeedActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCoursesClicked(Bundle extras) {
        Intent intent = new Intent(this, CoursesActivity.class);
        // Passes the fragment's extras through unchanged as the courses screen's input.
        intent.putExtras(extras);
        startActivity(intent);
    }

}
