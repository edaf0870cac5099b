/*
 * Full-screen zoomable view of one gallery image. It takes the gallery id from the arguments or
 * the saved state and finishes the activity when there is none. It then reads a detached copy of
 * the gallery from Realm and loads its detail image with Glide into a TouchImageView. A progress
 * bar is shown until the load ends, whether it succeeds or fails.
 */
package in.garvitec.gallery.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TouchImageView;
import in.garvitec.models.Gallery;

import io.realm.Realm;

public class GalleryZoomableFragment extends TWRFragment {

    /**
     * -1 means no id was supplied; onViewCreated finishes the activity in that case.
     */
    private int mGalleryId = -1;
    private Gallery mGallery = null;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        mGalleryId = bundle.getInt("GALLERY_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("GALLERY_ID", mGalleryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_zoomable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved id takes precedence over the one read in setArguments.
        if (savedInstanceState != null)
            mGalleryId = savedInstanceState.getInt("GALLERY_ID", -1);

        if (mGalleryId == -1) {
            getActivity().finish();
            return;
        }

        final Realm realm = Realm.getDefaultInstance();
        // Detached copy, so mGallery stays readable after realm.close().
        mGallery = realm.copyFromRealm(realm.where(Gallery.class).equalTo("id", mGalleryId).findFirst());
        realm.close();

        bindView(view);
    }

    /**
     * Acciones índicadas para adminsitrar la vista y resultados de la data
     * @param view      Vista principal
     */

    private void bindView(View view) {
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final TouchImageView galleryImage = view.findViewById(R.id.galleryImage);
        // Allows zooming out to 0.75x and in to 5x.
        galleryImage.setMaxZoom(5f);
        galleryImage.setMinZoom(.75f);

        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.img_gallery_placeholder)
                .error(R.drawable.img_gallery_placeholder);

        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(mGallery.realmGet$detail())
                .into(new BitmapImageViewTarget(galleryImage) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the error placeholder is shown and the progress bar is
                        // hidden, so the screen does not stay in the loading state.
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                        galleryImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        // Swaps the progress bar for the image before the base class sets the
                        // bitmap.
                        progressBar.setVisibility(View.GONE);
                        galleryImage.setVisibility(View.VISIBLE);
                        super.onResourceReady(bitmap, anim);
                    }
                });
    }
}
