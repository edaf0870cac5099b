/*
 * Screen that hosts a WallFragment in its detail container and sets the toolbar title and up
 * navigation once creation has finished. All of the wall's loading and display is done by the
 * fragment.
 */
package in.garvitec.wall.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.wall.fragment.WallFragment;

public class WallActivity extends TWRActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wall);

    WallFragment detailFragment;

    // The fragment is added only on a fresh start; after recreation the fragment manager restores
    // the one already there, so a second copy is not stacked.
    if (savedInstanceState == null) {
      detailFragment = new WallFragment();
      mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The speakers menu string is the default title, and it is replaced only by a non-empty TITLE
    // extra from the launching intent.
    String title = getString(R.string.MENU_speakers);
    title = !TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))
        ? getIntent().getStringExtra("TITLE") : title;
    setToolbarTitle(title);
    setDisplayHomeAsUpEnabled();
  }
}
