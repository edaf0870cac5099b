/*
 * Shows one poster's detail by hosting a PosterDetailFragment in its container, and opens a
 * speaker's detail when the fragment reports a selection. The poster id and title arrive as intent
 * extras under BUNDLE_ID and TITLE. They are kept in two fields, passed on as fragment arguments
 * and saved across recreation with the same keys. The title field feeds the toolbar in
 * onPostCreate, which the platform runs after onRestoreInstanceState, so a recreated activity
 * still shows the restored title.
 */
package in.garvitec.posters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.posters.fragment.PosterDetailFragment;
import in.garvitec.posters.interfaces.PosterDetailInterface;
import in.garvitec.speakers.activity.SpeakerDetailActivity;

public class PosterDetailActivity extends TWRActivity implements PosterDetailInterface {

  /**
   * Poster id from the intent or saved state; 0 when neither has it.
   */
  private int mId = 0;
  private String mTitle = "";

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("BUNDLE_ID", mId);
    outState.putString("TITLE", mTitle);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    mId = savedInstanceState.getInt("BUNDLE_ID", 0);
    mTitle = savedInstanceState.getString("TITLE", "");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_poster_detail);

    //restore fragment
    if (savedInstanceState == null) {
      mId = getIntent().getIntExtra("BUNDLE_ID", 0);
      // getStringExtra yields null when TITLE is absent; the toolbar code treats null the same as
      // empty.
      mTitle = getIntent().getStringExtra("TITLE");
      Bundle arguments = new Bundle();
      arguments.putInt("BUNDLE_ID", mId);
      arguments.putString("TITLE", mTitle);
      PosterDetailFragment fragment = new PosterDetailFragment();
      fragment.setArguments(arguments);
      // Runs only on a fresh start, because after recreation the fragment manager restores the
      // existing fragment, and replacing it here would discard that fragment and its state.
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }//savedInstanceState
  }//onCreate

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    //Add the title
    String titleToShow = getString(R.string.MENU_posters);
    // With a title of "Session A" that text is shown; with null or "" the generic posters menu
    // label stays.
    if (!TextUtils.isEmpty(mTitle)) titleToShow = mTitle;
    setToolbarTitle(titleToShow);
    setDisplayHomeAsUpEnabled();
  }//onPostCreate

  @Override
  public void onSpeakerSelected(
    View sharedView,
    int speakerId,
    int color,
    int courseId
  ) {
    Intent detailIntent = new Intent(this, SpeakerDetailActivity.class);
    detailIntent.putExtra("SPEAKER_ID", speakerId);
    detailIntent.putExtra("COURSE_ID", courseId);
    detailIntent.putExtra("COLOR", color);
    // The clicked view becomes a shared element named speakerImage, so the speaker screen can
    // animate it if its own image carries that transition name.
    startActivity(
      detailIntent,
      ActivityOptionsCompat
        .makeSceneTransitionAnimation(
          this,
          sharedView,
          "speakerImage"
        ).toBundle()
    );
  }//onSpeakerSelected
}//PosterDetailActivity
