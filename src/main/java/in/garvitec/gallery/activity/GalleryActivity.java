/*
 * Hosts the gallery list fragment and ties it to a presenter that starts and stops with the
 * activity's visible lifecycle. Choosing an item opens either the detail screen or the zoomable
 * screen, with a shared-element transition from the tapped view.
 */
package in.garvitec.gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.gallery.fragment.GalleryFragment;
import in.garvitec.gallery.interfaces.GalleryInterface;
import in.garvitec.gallery.presenters.GalleryViewContract;
import in.garvitec.gallery.presenters.GalleryViewPresenter;

public class GalleryActivity extends TWRActivity implements GalleryInterface {

  private GalleryViewContract.Presenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);

    // After recreation the fragment manager already holds the fragment, so a new one is added only
    // on first launch. The presenter is rebuilt each time around whichever fragment is present.
    GalleryFragment fragment = (GalleryFragment) mFragmentManager.findFragmentById(R.id.detail_container);
    if (fragment == null) {
      fragment = GalleryFragment.newInstance();
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }
    mPresenter = new GalleryViewPresenter(this, fragment);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    String title = getString(R.string.MENU_gallery);
    // A non-empty TITLE extra overrides the default menu title.
    setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
    setDisplayHomeAsUpEnabled();
  }

  @Override
  protected void onStart() {
    super.onStart();
    mPresenter.start();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mPresenter.stop();
  }

  @Override
  public void onGallerySelected(View v, int position) {

    Intent intent = new Intent(this, GalleryDetailActivity.class);
    // The setup flag sends a single-image gallery straight to the zoomable screen.
    if (mSetup.realmGet$gallery_detail_single())
      intent = new Intent(this, GalleryZoomableActivity.class);

    // The position travels as GALLERY_ID in the extras, which the target activity hands to its
    // fragment.
    intent.putExtra("GALLERY_ID", position);
    intent.putExtra("TITLE", getToolbarTitle());
    // The target screen needs a view with the transition name galleryImage for the shared-element
    // animation to match.
    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation
      (this, v, "galleryImage");
    startActivity(intent, options.toBundle());
  }
}
