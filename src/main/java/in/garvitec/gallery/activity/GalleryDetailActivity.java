/*
 * Shows the detail fragment, passing it the launching intent's extras unchanged, for example the
 * GALLERY_ID and TITLE set by the gallery list. The toolbar title is left blank.
 */
package in.garvitec.gallery.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.gallery.fragment.GalleryDetailFragment;

public class GalleryDetailActivity extends TWRActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_detail);

    // On recreation the fragment manager restores the existing fragment, so adding another would
    // duplicate it.
    if (savedInstanceState == null) {
      GalleryDetailFragment fragment = new GalleryDetailFragment();
      fragment.setArguments(getIntent().getExtras());
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    setToolbarTitle("");
  }
}
