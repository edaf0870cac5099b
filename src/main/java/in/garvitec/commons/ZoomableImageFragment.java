/*
 * Shows one image URL, read from the BUNDLE_URL argument, in a pinch-zoom view loaded with Glide.
 * A spinner shows until the load succeeds or fails. A missing or empty URL closes the host
 * activity. The URL is saved with the instance state and read back when the view is recreated.
 */
package in.garvitec.commons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.customviews.ProgressBar;
import in.garvitec.customviews.TouchImageView;

public class ZoomableImageFragment extends TWRFragment {

    private String mUrl = "";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing key gives "", which later makes onViewCreated finish the activity.
        mUrl = args.getString("BUNDLE_URL", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_URL", mUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zoomable_image, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // The saved copy, written by onSaveInstanceState, takes precedence over the arguments.
            mUrl = savedInstanceState.getString("BUNDLE_URL", "");
        }

        if (TextUtils.isEmpty(mUrl)) {
            getActivity().finish();
            return;
        }

        bindView(view);
    }

    private void bindView(View view) {
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TouchImageView touchImage = view.findViewById(R.id.touchImage);
        // Limits zoom to between 0.75x and 5x.
        touchImage.setMaxZoom(5f);
        touchImage.setMinZoom(.75f);
        // Removes that exact substring before loading; URLs without it load unchanged.
        mUrl = mUrl.replace(",h_703,r_0,w_655", "");
        Glide.with(ZoomableImageFragment.this)
                .asBitmap()
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.img_gallery_placeholder)
                        .error(R.drawable.img_gallery_placeholder))
                .load(mUrl)
                .into(new BitmapImageViewTarget(touchImage) {
                    // The placeholder is also set as the error image, so on failure the view shows
                    // it in place of an empty frame.
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        super.onLoadFailed(drawable);
                        progressBar.setVisibility(View.GONE);
                        touchImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Visibility changes before super sets the bitmap, so the image appears in
                        // the same step as the spinner hides.
                        progressBar.setVisibility(View.GONE);
                        touchImage.setVisibility(View.VISIBLE);
                        super.onResourceReady(resource, transition);
                    }
                });
    }
}
