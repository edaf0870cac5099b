/*
 * Lets the user place a logo over a chosen photo and send the result to the host activity as
 * Base64 text named as a .jpeg. The photo Uri comes from the arguments or the saved state. After
 * layout, the photo loads at the container's measured size, the editor view is resized to match,
 * and then the logo is added as an editor image. Tapping Next locks the button behind an overlay
 * and saves the edited bitmap; an EnableEvent from the event bus or a save failure unlocks it. The
 * host must implement CreatePhotoInterface, which receives the encoded image.
 */
package in.garvitec.participants.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.EnableEvent;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.participants.interfaces.CreatePhotoInterface;
import in.garvitec.util.Utils;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreatePhotoFragment extends TWRFragment implements View.OnClickListener, OnPhotoEditorListener {

    /**
     * Logo bitmap kept after its first load so it can be added to the editor again when views are
     * removed; it is null until then.
     */
    private Bitmap mLogoImage;
    private Uri mUri;
    private PhotoEditorView mPhotoEditorView;
    private PhotoEditor mPhotoEditor;
    private RelativeLayout mRelativeLayout;
    private AppCompatButton mButtonNext;
    private View mOverlay;
    /**
     * Host activity, set in onAttach and cleared in onDetach; while it is null, a finished save is
     * dropped.
     */
    private CreatePhotoInterface mInterface = null;

    public CreatePhotoFragment() {

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // Uri of the photo to edit; onViewCreated reads it again from the saved state, which takes
        // precedence.
        mUri = args.getParcelable("BUNDLE_IMAGE");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_IMAGE", mUri);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface fails at once rather than at the first
        // save.
        if (!(context instanceof CreatePhotoInterface)) {
            throw new IllegalStateException("Activity must implement CreatePhotoInterface.");
        }
        this.mInterface = (CreatePhotoInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mInterface = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation, the Uri saved in onSaveInstanceState replaces the one from the
        // arguments.
        if (savedInstanceState != null) {
            mUri = savedInstanceState.getParcelable("BUNDLE_IMAGE");
        }

        // Without a photo there is nothing to edit, so the hosting activity is closed.
        if (mUri == null) {
            getActivity().finish();
            return;
        }

        initEvent();

        mRelativeLayout = view.findViewById(R.id.relativeLayout);
        mOverlay = view.findViewById(R.id.overlay);
        mPhotoEditorView = view.findViewById(R.id.photoEditorView);
        mButtonNext = view.findViewById(R.id.buttonNext);

        mPhotoEditor = new PhotoEditor.Builder(mActivity, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        mPhotoEditor.setBrushDrawingMode(false);
        mPhotoEditor.setOnPhotoEditorListener(this);

        // Wait for the layout to be measured before loading the photo
        mRelativeLayout.post(this::loadImageFromUri);

        mButtonNext.setOnClickListener(this);
    }

    private void loadImageFromUri() {
        // The target is sized to the container's measured width and height, and fitCenter scales
        // the photo to fit inside that box with its aspect ratio kept. For example, a 2000x1000
        // photo in a 1000x1000 box arrives as 1000x500.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(mRelativeLayout.getMeasuredWidth(), mRelativeLayout.getMeasuredHeight()) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPhotoEditorView.getLayoutParams();
                // The editor view takes the exact bitmap size, so FIT_XY below draws the photo at
                // its own proportions.
                params.width = width;
                params.height = height;
                mPhotoEditorView.setLayoutParams(params);
                mPhotoEditorView.getSource().setImageBitmap(resource);
                mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);
                // Add the logo over the photo
                loadImageFromSetup();
            }
        };
        Glide.with(mActivity)
                .asBitmap()
                .apply(new RequestOptions()
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                )
                .load(mUri.toString())
                .into(simpleTarget);
    }

    private void loadImageFromSetup() {
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The logo is stored before it is added so onRemoveViewListener can restore it
                // later.
                mLogoImage = resource;
                mPhotoEditor.addImage(mLogoImage);
            }
        };
        Glide.with(mActivity)
                .asBitmap()
                .apply(new RequestOptions()
                        .dontAnimate()
                )
                .load(mSetup.realmGet$logo())
                .into(simpleTarget);
    }

    private void saveCurrentImage() {
        // The millisecond timestamp gives each save its own name, in the form
        // upload_image_<millis>.jpeg.
        final String imageName = "upload_image_" + System.currentTimeMillis() + ".jpeg";
        mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {

                // The bitmap is encoded before the host check, so a detached fragment still does
                // the encoding but sends nothing.
                String imageData = Utils.encodeBitmapToBase64(bitmap, 100);
                if (mInterface == null) {
                    return;
                }
                // On success, the button and overlay stay locked here; only an EnableEvent or a
                // failure unlocks them.
                mInterface.onSendImageToBackend(imageData, imageName);
            }

            @Override
            public void onFailure(Exception e) {
                // A failing dismiss is ignored so the failure callback never throws. The button
                // and overlay are restored so Next can be tapped again.
                try {
                    twrDialog.dismiss();
                }catch (Exception exc) {
                }
                mButtonNext.setEnabled(true);
                mOverlay.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        // Whenever the editor reports a removal, the stored logo is added back, so removing it
        // leaves a new copy in place; the check passes for any non-negative count.
        if (numberOfAddedViews >= 0 && mLogoImage != null) {
            mPhotoEditor.addImage(mLogoImage);
        }
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonNext:
                // Disabling the button and showing the overlay first stops a second tap from
                // starting another save while this one runs.
                mButtonNext.setEnabled(false);
                mOverlay.setVisibility(View.VISIBLE);
                saveCurrentImage();
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly; enable true hides the
     * overlay and false shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnableEvent event) {
        mButtonNext.setEnabled(event.enable);
        mOverlay.setVisibility(event.enable ? View.GONE : View.VISIBLE);
    }
}
