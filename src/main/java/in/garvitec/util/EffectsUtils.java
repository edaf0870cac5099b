/*
 * Shows an image from a URL in a full-screen dialog that opens and closes with a circular reveal
 * centred on a source view, and lets the user share the shown bitmap. The single shared instance
 * keeps the context used to write share files and to read the error string. showDialogWithParams
 * inflates the layout, loads the image with Glide, and routes the show event, close icon and back
 * key to dialogCircularReveal. The share menu item goes through createShareIntent, which gets a
 * content URI from getBitmapFromImageView; when that URI is null, an ErrorEvent is posted on the
 * default EventBus.
 */
package in.garvitec.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.customviews.Toolbar;

import io.codetail.animation.ViewAnimationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Effects utils.
 */
public class EffectsUtils {

    /**
     * Set only by the constructor and read when writing the share file and when building the share
     * error message.
     */
    public static Context mContext;
    public static EffectsUtils mInstance;

    private EffectsUtils(Context context) {
        EffectsUtils.mContext = context;
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static EffectsUtils getInstance(@NonNull Context context) {
        // The first caller's context is stored in a static field and kept for the life of the
        // process. Later calls return the same instance and ignore their argument, so share files
        // and error strings always use that first context.
        if (mInstance == null)
            mInstance = new EffectsUtils(context);
        return mInstance;
    }

    /**
     * Show dialog with params.
     *
     * @param context         the context
     * @param color           the color
     * @param view            the view
     * @param imageURLAddress the image url address
     * @param layout          the dialog layout
     */
    public void showDialogWithParams(TWRActivity context, Integer color, View view, String imageURLAddress, int layout) {
        // The layout must contain views with the ids dialogToolbar, imageView and dialog, because
        // they are looked up and used directly.
        final View dialogView = View.inflate(context, layout, null);
        final Dialog dialog = new Dialog(context, R.style.TWRAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        final Toolbar toolbar = dialog.findViewById(R.id.dialogToolbar);


        final AppCompatImageView imageView = dialog.findViewById(R.id.imageView);

        // Both overrides put the bitmap on imageView themselves; sharing reads whatever drawable
        // imageView holds at click time, so it succeeds only once that drawable is a
        // BitmapDrawable.
        Glide.with(context).asBitmap().apply(new RequestOptions().dontAnimate().placeholder(R.drawable.img_gallery_placeholder).error(R.drawable.img_gallery_placeholder)).load(imageURLAddress).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {

                imageView.setImageBitmap(resource);
                super.setResource(resource);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                imageView.setImageBitmap(resource);
                super.onResourceReady(resource, transition);
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        toolbar.setOnMenuItemClickListener(item -> {

            // Only the failure path returns true; after the chooser starts, and for any other
            // item, false is returned.
            if (item.getItemId() == R.id.menu_item_share) {
                final Intent shareIntent = createShareIntent(imageView);
                if (shareIntent != null)
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                else {
                    EventBus.getDefault().post(new ErrorEvent(mContext.getString(R.string.general_error)));
                    return true;
                }
            }
            return false;
        });

        // The two tint calls below are each wrapped in a try block, so a failure in one still lets
        // the other run and the dialog still shows.
        toolbar.inflateMenu(R.menu.menu_share);
        try {
            toolbar.getNavigationIcon().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }
        try {
            toolbar.updateMenuColor(color);
        } catch (Exception e) {

        }
        // The close icon and the back key both run the shrinking reveal, which dismisses the
        // dialog only when the animation ends.
        toolbar.setNavigationOnClickListener(v -> dialogCircularReveal(dialogView, view, false, dialog));
        dialog.setOnShowListener(dialogInterface -> dialogCircularReveal(dialogView, view, true, dialog));
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {

            if (i == KeyEvent.KEYCODE_BACK) {

                dialogCircularReveal(dialogView, view, false, dialog);
                return true;
            }
            return false;
        });
        // The window background is transparent, so during the animation only the revealed circle
        // of the content view is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The status bar is recoloured only when the colorPrimary lookup returns a value.
        final Integer colorInt = TWRApplication.getColorByName(context, "colorPrimary");

        if (colorInt != null) {
            dialog.getWindow().setStatusBarColor(colorInt);
        }
        dialog.show();
    }

    /**
     * Dialog circular reveal.
     *
     * @param dialogView the dialog view
     * @param view       the view
     * @param zero2One   the zero 2 one
     * @param dialog     the dialog
     */
    public static void dialogCircularReveal(View dialogView, View view, boolean zero2One, final Dialog dialog) {
        // Sizes are read when the method is called, so contentView must already be laid out; the
        // show listener runs it after that point.
        final View contentView = dialogView.findViewById(R.id.dialog);
        float finalRadius;
        int cx, cy;

        // get the center for the circular animation
        int x = contentView.getWidth();
        int y = contentView.getHeight();

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int startRadius = 0;
        // The radius is the content diagonal, so the circle covers the whole view from any centre
        // inside it; for example, 1080 by 1920 gives about 2202.
        finalRadius = (int) Math.hypot(x, y);

        // cx is the anchor's horizontal centre on screen, and cy is its top minus half its height;
        // an anchor at (100, 500) that is 200 by 80 gives (200, 460).
        cx = location[0] + (view.getWidth() / 2);
        cy = location[1] - (view.getHeight() / 2);

        Animator anim;
        if (zero2One) {
            anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, startRadius, finalRadius);
            // The view is made visible right after the animator is created, so it first appears at
            // radius 0 and grows over 700 ms.
            contentView.setVisibility(View.VISIBLE);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(700);
            anim.start();
        } else {
            anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, finalRadius, startRadius);
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After the 700 ms shrink, the dialog is dismissed and the content is hidden.
                    dialog.dismiss();
                    contentView.setVisibility(View.INVISIBLE);
                }
            });

            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(700);
            anim.start();
        }
    }

    /**
     * Create share intent intent.
     *
     * @param imageView the image view
     * @return the intent
     */
    private Intent createShareIntent(ImageView imageView) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // A null URI makes this method return null, which the menu listener turns into an
        // ErrorEvent.
        Uri uri = getBitmapFromImageView(imageView);
        if (uri == null)
            return null;

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return shareIntent;
    }

    /**
     * Gets bitmap from image view.
     *
     * @param imageView the image view
     * @return the bitmap from image view
     */
    private Uri getBitmapFromImageView(ImageView imageView) {
        Uri bmpUri = null;
        // Only a BitmapDrawable can be written out; any other drawable gives null.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bitmapDrawable.getBitmap();
            try {
                // The timestamp makes each share write a new file in the app-specific pictures
                // directory; nothing here deletes these files.
                File file = new File(mContext.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES), "share_image_" +
                        System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 is ignored by this format.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                // The authority must match a FileProvider the app declares for this directory.
                bmpUri = FileProvider.getUriForFile(
                        mContext, "in.garvitec", file);
                return bmpUri;
            } catch (IOException e) {
                // When writing fails, the method falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
