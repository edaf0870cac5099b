/*
 * Shows the detail screen for one exhibitor. It takes the exhibitor id and a badge color from the
 * arguments, or from saved state after recreation, and loads the matching record from Realm. It
 * finishes the host activity when the id is missing or no record matches. The header, info and
 * contact sections are filled from that record, and empty fields hide their rows. The enter
 * transition is postponed before loading and resumed once the header image is ready, has failed,
 * or has been replaced by a letter badge. App bar offsets fade the toolbar title in when the bar
 * is collapsed, clicks open the stand map or request the PDF, and a downloaded file result is
 * posted as an open-file event.
 */
package in.garvitec.exhibitors.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TWRWebView;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Color;
import in.garvitec.models.EventImage;
import in.garvitec.models.Exhibitor;
import in.garvitec.util.Closure;
import in.garvitec.util.EffectsUtils;
import in.garvitec.util.Router;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ExhibitorDetailFragment extends TWRFragment implements AppBarLayout.OnOffsetChangedListener,
        Closure, View.OnClickListener {
    private ImageView imageView;
    private ImageView exhibitorImage;
    private TextView exhibitorName;
    private TextView exhibitorStand;

    private boolean mTitleVisible = false;
    /**
     * -1 means the app bar's scroll range has not been read yet; onOffsetChanged reads it once, on
     * its first call.
     */
    private int scrollRange = -1;
    private Handler mHandler = new Handler();
    /**
     * Holds the delayed stand-map dialog task, so onStop can cancel it if it has not run yet.
     */
    private Runnable mRunnable = null;

    /**
     * -1 is the "no id" marker that makes onViewCreated finish the activity.
     */
    private int mExhibitorId = -1;
    private int mColor = -1;
    private Exhibitor mExhibitor = null;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null)
            return;
        // These keys must match the ones written in onSaveInstanceState and read back in
        // onViewCreated.
        mExhibitorId = args.getInt("SPEAKER_ID", -1);
        mColor = args.getInt("COLOR", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SPEAKER_ID", mExhibitorId);
        outState.putInt("COLOR", mColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes a map dialog that is still queued, so it cannot open after the fragment has
        // stopped.
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exhibitor_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, the saved values replace whatever setArguments stored.
        if (savedInstanceState != null) {
            mExhibitorId = savedInstanceState.getInt("SPEAKER_ID", -1);
            mColor = savedInstanceState.getInt("COLOR", -1);
        }

        if (mExhibitorId == -1) {
            getActivity().finish();
            return;
        }
        // Every path after this point must call supportStartPostponedEnterTransition (the
        // missing-record exit, the image success and failure callbacks, or the letter-badge
        // branch), or the transition stays frozen.
        supportPostponeEnterTransition();
        Realm realm = Realm.getDefaultInstance();
        mExhibitor = realm.where(Exhibitor.class).equalTo("id", mExhibitorId).findFirst();

        realm.close();

        if (mExhibitor == null) {
            supportStartPostponedEnterTransition();
            getActivity().finish();
            return;
        }

        setToolbarTitle(mExhibitor.realmGet$name(), false);
        setToolbarSubTitle(mExhibitor.realmGet$stand());
        setDisplayHomeAsUpEnabled();

        // Title and subtitle start invisible; onOffsetChanged fades them in once the app bar is
        // fully collapsed.
        AppCompatTextView title = mToolbar.getTitleTextView();
        AppCompatTextView subTitle = mToolbar.getSubTitleTextView();

        // Toolbar titles stay hidden until the app bar is fully collapsed
        if (title != null)
            title.setAlpha(0);

        if (subTitle != null)
            subTitle.setAlpha(0);

        bindHeaderView(view);
        bindInfoView(view);
        bindContactsView(view);

        // The listener is registered only after every view is bound, because the callbacks drive
        // toolbar animations.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    private void bindHeaderView(View view) {
        imageView = view.findViewById(R.id.imageView);
        exhibitorImage = view.findViewById(R.id.exhibitorImage);
        exhibitorName = view.findViewById(R.id.exhibitorName);
        exhibitorStand = view.findViewById(R.id.exhibitorStand);

        exhibitorName.setText(mExhibitor.realmGet$name());
        exhibitorStand.setText(mExhibitor.realmGet$stand());

        // The header background defaults to the resource primary color and is replaced by the
        // setup's "colorPrimary" entry, parsed as a color string, when that entry exists.
        int colorPrimary = getResources().getColor(R.color.colorPrimary);

        in.garvitec.models.Color color = mSetup.getColorByName("colorPrimary");
        if (color != null)
            colorPrimary = android.graphics.Color.parseColor(color.realmGet$color());
        imageView.setImageDrawable(new ColorDrawable(colorPrimary));

        // An empty URL, whether from a missing image object or a blank value, selects the
        // letter-badge branch below.
        String imageUrl = "";
        if (mExhibitor.realmGet$image() != null)
            imageUrl = mExhibitor.realmGet$image().realmGet$square2x();

        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.img_exhibitor_placeholder)
                    .error(R.drawable.img_exhibitor_placeholder);

            Glide.with(getActivity())
                    .asBitmap()
                    .apply(options)
                    .load(imageUrl)
                    .into(new BitmapImageViewTarget(exhibitorImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Shows the bitmap cropped to fill the view, then lets the postponed
                            // enter transition run.
                            exhibitorImage.setImageBitmap(bitmap);
                            exhibitorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            supportStartPostponedEnterTransition();
                            super.onResourceReady(bitmap, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load still resumes the transition; otherwise the screen
                            // would wait indefinitely on a broken URL.
                            supportStartPostponedEnterTransition();
                        }
                    });
        } else {
            // No image: show the first letter of the name in a round badge
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(android.graphics.Color.WHITE)
                    .width(100)
                    .height(100)
                    .endConfig()
                    .buildRound(mExhibitor.realmGet$name().substring(0, 1), mColor);
            // The badge is a 100×100 circle filled with mColor and shows the first character of
            // the name in white.
            exhibitorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            exhibitorImage.setImageDrawable(drawable);
            supportStartPostponedEnterTransition();
        }
    }

    private void bindInfoView(View view) {
        TextView standName = view.findViewById(R.id.exhibitorStand);
        TextView standSector = view.findViewById(R.id.exhibitorSector);
        TWRWebView exhibitorDescription = view.findViewById(R.id.exhibitorDescription);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        FloatingActionButton fab = view.findViewById(R.id.floatingActionButton);

        standName.setText(mExhibitor.realmGet$stand());
        standSector.setText(getString(R.string.EXHIBITOR_sector, mExhibitor.realmGet$sector()));

        // WebView.loadData treats '#' as the start of a URL fragment and drops everything after
        // it, so '#' is escaped first. For example, "color:#fff" becomes "color:%23fff".
        exhibitorDescription.loadData(mExhibitor.realmGet$description().replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");

        String imageUrl = mExhibitor.realmGet$map() == null ? "" : mExhibitor.realmGet$map().realmGet$ipad2x();


        if (TextUtils.isEmpty(mExhibitor.realmGet$description()))
            exhibitorDescription.setVisibility(View.GONE);

        // The map row becomes clickable only when a map URL exists, which is what lets
        // showStandImageView read the map without a check.
        if (TextUtils.isEmpty(imageUrl))
            relativeLayout.setVisibility(View.GONE);
        else
            relativeLayout.setOnClickListener(this);

        // The PDF button appears only when the exhibitor has a PDF path; onClick passes that path
        // on.
        if (TextUtils.isEmpty(mExhibitor.realmGet$pdf())) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setOnClickListener(this);
        }
    }

    private void bindContactsView(View view) {
        TextView location = view.findViewById(R.id.exhibitorLocation);
        TextView phone = view.findViewById(R.id.exhibitorPhone);
        TextView website = view.findViewById(R.id.exhibitorWebsite);
        TextView email = view.findViewById(R.id.exhibitorEmail);

        location.setText(mExhibitor.realmGet$country());
        phone.setText(mExhibitor.realmGet$phone());
        website.setText(mExhibitor.realmGet$page_url());
        email.setText(mExhibitor.realmGet$email());

        // Each check hides the whole parent row, label included, not just the empty text.
        if (TextUtils.isEmpty(mExhibitor.realmGet$country()))
            ((ViewGroup) location.getParent()).setVisibility(View.GONE);

        if (TextUtils.isEmpty(mExhibitor.realmGet$phone()))
            ((ViewGroup) phone.getParent()).setVisibility(View.GONE);

        if (TextUtils.isEmpty(mExhibitor.realmGet$page_url()))
            ((ViewGroup) website.getParent()).setVisibility(View.GONE);

        if (TextUtils.isEmpty(mExhibitor.realmGet$email()))
            ((ViewGroup) email.getParent()).setVisibility(View.GONE);
    }

    /**
     * Opens a zoomable image dialog tied to the tapped view. The image path comes from Router's
     * "PUBLIC_IMAGE" key and the map's public id.
     */
    private void showStandImageView(View v) {
        EffectsUtils.getInstance(mActivity).showDialogWithParams(mActivity,
                TWRApplication.getColorByName(mActivity, "textColorPrimary"),
                v,
                Router.getInstance(mActivity).getPathForKey("PUBLIC_IMAGE", EventImage.getPublicId(
                        mExhibitor.realmGet$map().realmGet$ipad2x())),
                R.layout.dialog_zoomable_image_view
        );
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        if (scrollRange + verticalOffset == 0) {
            animateToolbarChange(true);
            mTitleVisible = true;
        } else if (mTitleVisible) {
            animateToolbarChange(false);
            mTitleVisible = false;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                // The PDF request passes this fragment as the callback, so the download result
                // comes back through exec.
                if (view instanceof FloatingActionButton)
                    Utils.requestFileOpen(mActivity, this, mExhibitor.realmGet$pdf());
                break;

            case R.id.relativeLayout:
                // The dialog opens 250 ms after the click, and the task is kept so onStop can
                // cancel it.
                mRunnable = () -> showStandImageView(view);
                mHandler.postDelayed(mRunnable, 250);
                break;
        }
    }

    @Override
    public void exec(String closureTag, Object result, boolean error) {
        // Results that arrive after the fragment has left its activity are ignored.
        if (getActivity() == null)
            return;

        // Acts only on a successful result tagged "TWRFileDownloader" (matched ignoring case) that
        // is a File; anything else is dropped.
        if (!error && closureTag.equalsIgnoreCase("TWRFileDownloader") && result instanceof File) {
            File file = (File) result;
            EventBus.getDefault().post(new OpenFileIntent(Uri.parse(Uri.fromFile(file).toString())));
        }
    }
}
