/*
 * Hosts the poster list fragment and opens the poster detail screen for a chosen poster. The
 * intent extras go unchanged to the fragment as its arguments, and the optional TITLE extra names
 * the toolbar.
 */
package in.garvitec.posters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.posters.fragment.PostersFragment;
import in.garvitec.posters.interfaces.PostersInterface;

public class PostersActivity extends TWRActivity implements PostersInterface {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //layout
    setContentView(R.layout.activity_posters);

    //restore fragment
    if (savedInstanceState == null) {
      PostersFragment fragment = new PostersFragment();
      // Hands over every intent extra; the fragment gets null arguments when the intent has none.
      fragment.setArguments(getIntent().getExtras());
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }//savedInstanceState
  }//onCreate

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    //Add the title
    String titleToShow = getString(R.string.MENU_posters);
    // Falls back to the posters menu label when TITLE is missing or empty.
    if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) titleToShow = getIntent().getStringExtra(
      "TITLE"
    );
    setToolbarTitle(titleToShow);
    setDisplayHomeAsUpEnabled();
  }//onPostCreate

  @Override
  public void onPosterSelected(String title, int posterId) {
    // Uses the BUNDLE_ID and TITLE keys that PosterDetailActivity reads from its intent.
    Bundle arguments = new Bundle();
    arguments.putInt("BUNDLE_ID", posterId);
    arguments.putString("TITLE", title);
    Intent detailIntent = new Intent(this, PosterDetailActivity.class);
    detailIntent.putExtras(arguments);
    startActivity(detailIntent);
  }
}
