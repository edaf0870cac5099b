/*
 * Shows the speaker list fragment, set up with the launching intent's extras, under a toolbar
 * titled from the intent or a default. When a speaker is chosen it opens the detail screen with a
 * shared image transition.
 */
package in.garvitec.speakers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.speakers.fragment.SpeakersFragment;
import in.garvitec.speakers.interfaces.SpeakersInterface;

public class SpeakersActivity extends TWRActivity
        implements SpeakersInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speakers);
        // Skipped on recreation, since the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            // get the intent details
            Bundle passedData = getIntent().getExtras();
            SpeakersFragment fragment = new SpeakersFragment();
            fragment.setArguments(passedData);
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // set the title and up enabled
		String title = getString(R.string.MENU_speakers);
		// override with title if passed
		if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) {
			title = getIntent().getStringExtra("TITLE");
		}
		setToolbarTitle(title);
		setDisplayHomeAsUpEnabled();
    }

    /* SpeakersInterface methods */
    @Override
    public void onSpeakerSelected(View v, int speakerId, int color, int courseId) {
        Intent intent = new Intent(this, SpeakerDetailActivity.class);
        // Speaker ID, course ID and colour travel as int extras for the detail screen.
        intent.putExtra("SPEAKER_ID", speakerId);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("COLOR", color);
        // Animates view v into the next screen as a shared element named speakerImage, which only
        // pairs with a view there that carries the same transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, v, "speakerImage");
        startActivity(intent, options.toBundle());
    }

}
