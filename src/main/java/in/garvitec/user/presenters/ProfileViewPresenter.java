/*
 * Fills the profile screen in a chain of steps. It first binds the header from the participant,
 * then loads a cover image, then the avatar, then requests the full user details. Each step starts
 * when the one before it succeeds or fails. Glide targets link the image steps, and the detail
 * request is posted after a 250 ms delay. Detail and re-login responses go to a ProfileClosure,
 * which is given the fragment, this presenter and the view. stop removes the tracked delayed
 * runnable and cancels both request futures.
 */
package in.garvitec.user.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRPresenter;
import in.garvitec.models.Event;
import in.garvitec.models.Participant;
import in.garvitec.models.Setup;
import in.garvitec.requests.TWRLoginRequest;
import in.garvitec.requests.TWRUserDetailRequest;
import in.garvitec.user.closures.ProfileClosure;
import in.garvitec.user.fragment.ProfileFragment;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class ProfileViewPresenter extends TWRPresenter implements ProfileViewContract.Presenter {

    private ProfileViewContract.View mView;
    private Context mContext;
    /**
     * True until the first public loadView call, so the first load always shows the loader.
     */
    private boolean mFirstLoad = true;
    /**
     * Holds only the delayed detail load posted on mHandler when the participant has no avatar, so
     * that stop can remove it.
     */
    private Runnable mRunnable = null;
    private Handler mHandler = new Handler();
    private TWRUserDetailRequest mRequest = null;
    private TWRLoginRequest mLogin = null;

    /**
     * Registers itself with the view and creates both requests at once, so stop always has request
     * objects to cancel.
     */
    public ProfileViewPresenter(Context context, ProfileViewContract.View view) {
        this.mView = view;
        this.mContext = context;
        this.mView.setPresenter(this);

        this.mRequest = new TWRUserDetailRequest(context);
        this.mLogin = new TWRLoginRequest(context);
    }

    @Override
    public void start() {
        // Passes false, but the first-load flag still turns the loader on the first time.
        loadView(false);
    }

    @Override
    public void stop() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }

        if (mRequest != null) {
            // Any exception from reaching or cancelling a future is ignored, so the login request
            // is still cancelled after a failure here.
            try {
                mRequest.getFuture().cancel(true);
            } catch (Exception ignored) {
            }
        }

        if (mLogin != null) {
            try {
                mLogin.getFuture().cancel(true);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void loadView(boolean showLoader) {
        // Example: the first loadView(false) shows the loader because mFirstLoad is true, and
        // later loadView(false) calls do not.
        loadView(showLoader || mFirstLoad, true);
        mFirstLoad = false;
    }

    /**
     * Views and models are fetched from mView on every call, so each reload uses the current
     * event, setup and participant.
     */
    private void loadView(boolean showLoader, boolean dismissable) {

        if (showLoader) {
            mView.showLoading(true);
        }

        Event event = mView.getEvent();
        Setup setup = mView.getSetup();
        Participant user = mView.getUser();
        ProfileFragment fragment = mView.getFragment();

        bindHeaderView(fragment, user);

        String url = "";

        // Assumes setup and its info setup are non-null; an empty setup image leaves url empty.
        if (!TextUtils.isEmpty(setup.realmGet$infoSetup().realmGet$image())) {
            url = setup.realmGet$infoSetup().realmGet$image();
        }

        // Fall back to the event image when the setup has none
        if (TextUtils.isEmpty(url)) {
            // If the event has no image object, url stays empty and the avatar loads directly.
            if (event.realmGet$image() != null) {
                url = event.realmGet$image().realmGet$iphone2x();
            }
        }

        // The avatar load starts whether the cover succeeds or fails, so the avatar always comes
        // after the cover.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(fragment)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder)
                    )
                    .load(url)
                    .into(new BitmapImageViewTarget(fragment.mImageView) {

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadUserAvatar(fragment, user);
                        }

                        @Override
                        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> anim) {
                            fragment.mImageView.setImageBitmap(bitmap);
                            // Center-crops the cover bitmap before the avatar step starts.
                            fragment.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            loadUserAvatar(fragment, user);
                            super.onResourceReady(bitmap, anim);
                        }
                    });
        } else {
            loadUserAvatar(fragment, user);
        }
    }

    /**
     * Same as the two-argument form, with the participant taken from the fragment.
     */
    public void bindHeaderView(ProfileFragment fragment) {
        bindHeaderView(fragment, fragment.getUser());
    }

    public void bindHeaderView(ProfileFragment fragment, Participant user) {
        ColorDrawable color;
        fragment.mUserFullName.setText(user.getFullName());
        fragment.mUserCompany.setText(user.realmGet$jobTitle());

        // Fills the cover area with the fragment colour until an image replaces it.
        color = new ColorDrawable(fragment.mColor);
        fragment.mImageView.setImageDrawable(color);

        Integer primaryColor = TWRApplication.getColorByName(mContext, "colorPrimary");

        // With no colour named colorPrimary, the avatar keeps its existing border colour.
        if (primaryColor != null) {
            fragment.mUserAvatar.setBorderColor(primaryColor);
        }

        // The QR code is clickable only when the setup enables it; otherwise it is removed from
        // the layout.
        if (fragment.getSetup().realmGet$qrCode()) {
            fragment.mUserQrCode.setOnClickListener(fragment);
        } else {
            fragment.mUserQrCode.setVisibility(View.GONE);
        }

        fragment.mLinkEdit.setOnClickListener(fragment);
    }

    public void bindDetailedView(ProfileFragment fragment) {
        // optInt gives 0 for a missing or non-numeric key, so absent counts show as 0.
        fragment.mUserLikes.setText(fragment.getString(R.string.USER_likes, String.valueOf(fragment.mJsonObject.optInt("likes"))));
        fragment.mUserComments.setText(fragment.getString(R.string.USER_comments, String.valueOf(fragment.mJsonObject.optInt("comments"))));
        fragment.mProfileView.setListener(fragment);
        fragment.mProfileView.setJsonObject(fragment.mJsonObject);
        // Hides the loader as the final step of a load.
        mView.showLoading(false);
    }

    public void loadUserAvatar(ProfileFragment fragment, Participant user) {
        String url = "";
        if (!TextUtils.isEmpty(user.realmGet$avatar())) {
            url = user.realmGet$avatar();
        }

        // Same test as above, so url is non-empty in this branch.
        if (!TextUtils.isEmpty(user.realmGet$avatar())) {

            Glide.with(fragment)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.img_avatar_placeholder)
                            .error(R.drawable.img_avatar_placeholder)
                    )
                    .load(url)
                    .into(new BitmapImageViewTarget(fragment.mUserAvatar) {

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // These delayed calls use a new Handler each time and are not stored,
                            // so stop does not remove them.
                            new Handler().postDelayed(() -> loadUserDetail(fragment, user), 250);
                        }

                        @Override
                        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> anim) {
                            fragment.mUserAvatar.setImageBitmap(bitmap);
                            // The details request follows the avatar after 250 ms, whether the
                            // image loaded or not.
                            new Handler().postDelayed(() -> loadUserDetail(fragment, user), 250);
                            super.onResourceReady(bitmap, anim);
                        }
                    });

        } else {
            // The only path that records mRunnable: no avatar means the details request is posted
            // on mHandler directly.
            mRunnable = () -> loadUserDetail(fragment, user);
            mHandler.postDelayed(mRunnable, 250);
        }
    }

    /**
     * Sends the stored event id, the participant id and the language code; the response is handled
     * by a ProfileClosure tied to this fragment and view.
     */
    public void loadUserDetail(ProfileFragment fragment, Participant user) {
        mRequest.run(
                new ProfileClosure(fragment, this, mView, true),
                String.valueOf(Utils.getEventIdFromShared(mContext)),
                String.valueOf(user.realmGet$id()),
                Utils.getLanguageCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result that is not OK, is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            mView.showLoading(true);

            SessionManager session = SessionManager.getInstance(mContext);
            // Re-authenticates with the username and password stored in the session, along with
            // the push token.
            String email = session.getStringFromShared("USERNAME");
            String password = session.getStringFromShared("PASSWORD");
            JSONObject jsonObject = new JSONObject();

            try {
                JSONObject object = new JSONObject();
                object.put("username", email);
                object.put("password", password);
                object.put("token", Utils.getPushNotificationToken(mContext));
                object.put("platform", "android");

                // Body shape: {"participant": {"username", "password", "token", "platform":
                // "android"}}.
                jsonObject.put("participant", object);
            } catch (Exception e) {
                // If building the body fails, the error is logged and the request still runs with
                // whatever was already filled in.
                TWRLog.e(e);
            }

            // Extra arguments: the stored event id and the language code. The response goes to a
            // ProfileClosure, as in the detail request.
            mLogin.run(
                    new ProfileClosure(mView.getFragment(), this, mView, true),
                    jsonObject,
                    new Object[]{String.valueOf(Utils.getEventIdFromShared(mContext)), Utils.getLanguageCode()});
        }
    }
}
