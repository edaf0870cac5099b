/*
 * Shows the zoomable gallery fragment inside the gallery layout, passing the intent extras on as
 * its arguments. The toolbar shows the TITLE extra, or the gallery menu title when that extra is
 * empty, with up navigation enabled.
 */
package in.garvitec.gallery.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.gallery.fragment.GalleryZoomableFragment;

public class GalleryZoomableActivity extends TWRActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);

    // The fragment is added only on first creation, because later recreations restore it from
    // saved state.
    if (savedInstanceState == null) {
      GalleryZoomableFragment fragment = new GalleryZoomableFragment();
      fragment.setArguments(getIntent().getExtras());
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    String title = getString(R.string.MENU_gallery);
    setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
    setDisplayHomeAsUpEnabled();
  }
}
