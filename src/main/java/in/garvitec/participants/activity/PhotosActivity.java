/*
 * Shows the user's photos and routes a picked image to upload. It reuses or creates a
 * PhotosFragment inside the gallery layout and links it to a PhotosViewPresenter. The presenter is
 * started and stopped along with the activity's visible lifetime. A chosen image Uri opens
 * CreatePhotoActivity.
 */
package in.garvitec.participants.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.participants.fragment.PhotosFragment;
import in.garvitec.participants.interfaces.PhotosInterface;
import in.garvitec.participants.presenters.PhotosViewContract;
import in.garvitec.participants.presenters.PhotosViewPresenter;

public class PhotosActivity extends TWRActivity implements PhotosInterface {

    private PhotosViewContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // The container is checked first so that recreation reuses the restored fragment instead
        // of adding a second one.
        PhotosFragment fragment = (PhotosFragment) mFragmentManager.findFragmentById(R.id.detail_container);
        if (fragment == null) {
            fragment = PhotosFragment.newInstance();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }

        // A new presenter is built on every onCreate for whichever fragment is in place, so it
        // always matches the current fragment.
        mPresenter = new PhotosViewPresenter(PhotosActivity.this, fragment);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final String defaultToolbarTitle = getString(R.string.MENU_photos);
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : defaultToolbarTitle);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the stop call in onStop, so the presenter runs only while the activity is
        // visible.
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onPhotoSelected(View v, int position) {

    }

    @Override
    public void onAddPhotoFromUri(Uri data) {
        Intent intent = new Intent(PhotosActivity.this, CreatePhotoActivity.class);
        // The Uri is sent as BUNDLE_IMAGE, and CreatePhotoActivity forwards all its extras to its
        // fragment.
        intent.putExtra("BUNDLE_IMAGE", data);
        startActivity(intent);
    }
}
