/*
 * Base fragment for screens hosted by a TWRActivity: it caches the host, context and Utils between
 * attach and detach, and clears them again on detach. When the view is created it loads the
 * current Setup and signed-in Participant from Realm, finds the toolbar views inside the fragment
 * layout and applies the custom font after the first layout pass. It listens on the EventBus from
 * resume to stop and shows any non-empty ErrorEvent message as an error snackbar. Subclasses use
 * the protected helpers to set titles, subtitles, the back arrow and title fades, and to open URLs
 * in Custom Tabs.
 */
package in.garvitec.commons;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.customviews.CollapsingToolbarLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.customviews.Toolbar;
import in.garvitec.models.Event;
import in.garvitec.models.Participant;
import in.garvitec.models.Setup;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TWR Fragment
 */
public class TWRFragment extends Fragment {

    protected TWRActivity mActivity;
    protected Context mContext;
    /**
     * Read once in onCreate, so a subclass must change it before then; true keeps this instance
     * across configuration changes.
     */
    protected boolean mRetainInstance = true;
    protected Utils mUtils;
    protected MaterialDialog twrDialog = null;
    /**
     * Never null after onViewCreated, because initSetup puts an empty Setup in place when no
     * stored row matches.
     */
    protected Setup mSetup = null;
    /**
     * Stays null when no user id is in the session or no Participant row has that id.
     */
    protected Participant mUser = null;
    /**
     * Filled only when a subclass calls initEvent, and null if no Event row matches.
     */
    protected Event mEvent = null;

    protected Toolbar mToolbar;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(mRetainInstance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be a TWRActivity, or this cast throws ClassCastException.
        mActivity = (TWRActivity) getActivity();
        mUtils = Utils.getInstance(mContext);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mActivity = null;
        mUtils = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the null checks below, because setupToolbar (called from initSetup) is
        // what assigns mToolbar and mCollapsingToolbarLayout.
        initSetup();
        initUser();
        if (mToolbar != null) {
            // take(1) applies the font only after the first layout pass, then the subscription
            // ends.
            RxView.layoutChanges(mToolbar).take(1).subscribe(o -> mToolbar.setFontFamily(mActivity));
        }
        if (mCollapsingToolbarLayout != null) {
            RxView.layoutChanges(mCollapsingToolbarLayout).take(1).subscribe(o -> mCollapsingToolbarLayout.setFontFamily(mActivity));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks keep registration to one at a time; EventBus throws if an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        updateMenuColors();
    }

    /**
     * Uses this fragment's toolbar if it has one, and otherwise the activity's toolbar; any
     * exception, such as when no activity is attached, is swallowed.
     */
    protected void updateMenuColors() {
        try {
            if (mToolbar != null) {
                mToolbar.updateMenuColor();
            } else {
                if (((TWRActivity) getActivity()).getToolbar() != null) {
                    ((TWRActivity) getActivity()).getToolbar().updateMenuColor();
                }
            }
        } catch (Exception ignore) {
        }
    }

    protected void initSetup() {
        Realm realm = Realm.getDefaultInstance();
        // The event id comes from shared preferences as a string, and Integer.valueOf throws
        // NumberFormatException if it is not numeric.
        mSetup = realm.where(Setup.class).equalTo("id", Integer.valueOf(Utils.getEventIdFromShared(mActivity))).findFirst();
        realm.close();
        // Runs before the empty default is set, so the toolbar lookup does not depend on whether a
        // Setup row was found.
        setupToolbar();
        if (mSetup == null) {
            mSetup = new Setup();
        }
    }

    protected void initUser() {
        Realm realm = Realm.getDefaultInstance();
        String id = SessionManager.getInstance(getActivity()).getUserId();
        // With no signed-in user id, mUser keeps its current value; the Realm is closed on both
        // paths.
        if (TextUtils.isEmpty(id)) {
            realm.close();
            return;
        }
        mUser = realm.where(Participant.class).equalTo("id", Integer.valueOf(id)).findFirst();
        realm.close();
    }

    protected void initEvent() {
        Realm realm = Realm.getDefaultInstance();
        mEvent = realm.where(Event.class).equalTo("id", Integer.valueOf(Utils.getEventIdFromShared(mActivity))).findFirst();
        realm.close();
    }

    protected void setupToolbar() {
        if (getView() != null) {
            // Each lookup leaves its field null when the layout lacks that id, and every helper
            // below checks for that except animateToolbarChange.
            mAppBarLayout = getView().findViewById(R.id.appBarLayout);
            mToolbar = getView().findViewById(R.id.appToolbar);
            mCollapsingToolbarLayout = getView().findViewById(R.id.collapsingToolbarLayout);

            try {
                if (mToolbar != null) {
                    ((TWRActivity) getActivity()).setSupportActionBar(mToolbar);
                }
            } catch (Exception e) {
            }
        }
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, true);
    }

    /**
     * Sends the same title to the collapsing layout, the fragment toolbar and, when it has a
     * support action bar, the activity, so the three stay in step.
     */
    protected void setToolbarTitle(String title, boolean showToolbarTitle) {
        if (mCollapsingToolbarLayout != null) {
            mCollapsingToolbarLayout.setTitleEnabled(showToolbarTitle);
            mCollapsingToolbarLayout.setTitle(title);
        }
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
        if (((TWRActivity) getActivity()).getSupportActionBar() != null) {
            ((TWRActivity) getActivity()).setToolbarTitle(title);
        }
    }

    /**
     * Writes into a toolbarTitle child view rather than the toolbar's own title, and hides the
     * collapsing title so that only the centred one shows.
     */
    protected void setCenteredToolbarTitle(String title) {
        if (mCollapsingToolbarLayout != null) {
            mCollapsingToolbarLayout.setTitleEnabled(false);
        }
        if (mToolbar != null) {
            TextView textView = mToolbar.findViewById(R.id.toolbarTitle);
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    protected void setToolbarSubTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(title);
        }
    }

    /**
     * Unlike the String overload, this always turns off the collapsing layout's title.
     */
    protected void setToolbarTitle(int title) {
        if (mCollapsingToolbarLayout != null) {
            mCollapsingToolbarLayout.setTitleEnabled(false);
        }
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
        if (((TWRActivity) getActivity()).getSupportActionBar() != null) {
            ((TWRActivity) getActivity()).setToolbarTitle(title);
        }
    }

    protected void setToolbarSubTitle(int title) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(title);
        }
        if (((TWRActivity) getActivity()).getSupportActionBar() != null) {
            ((TWRActivity) getActivity()).getSupportActionBar().setSubtitle(title);
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow behaves the same as the system back button.
        mToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    protected void createIntentWithCustomTabs(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Looks up the theme colour by name and falls back to the colorPrimary resource when the
        // lookup returns null.
        Integer color = TWRApplication.getColorByName(getActivity(), "colorPrimary");
        if (color == null) {
            color = getResources().getColor(R.color.colorPrimary);
        }
        builder.setToolbarColor(color);
        builder.setToolbarColor(color)
                .setStartAnimations(getActivity(), R.anim.twr_slide_in_right, R.anim.twr_slide_out_left)
                .setExitAnimations(getActivity(), R.anim.twr_slide_in_left, R.anim.twr_slide_out_right);
        CustomTabsIntent intent = builder.build();
        intent.launchUrl(getActivity(), Uri.parse(url));
    }

    protected void supportPostponeEnterTransition() {
        try {
            // Swallows the exception thrown when mActivity is null, for example after onDetach.
            mActivity.supportPostponeEnterTransition();
        } catch (Exception e) {
        }
    }

    protected void supportStartPostponedEnterTransition() {
        try {
            mActivity.supportStartPostponedEnterTransition();
        } catch (Exception e) {
        }
    }

    public void dismissDialog() {
        try {
            // A null twrDialog throws a NullPointerException here, which is swallowed, so it is
            // fine to call this when no dialog is showing.
            twrDialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    /**
     * mToolbar must be set, since it is dereferenced without a check.
     */
    protected void animateToolbarChange(boolean show) {
        AppCompatTextView mTitleTextView = mToolbar.getTitleTextView();
        AppCompatTextView mSubtitleTextView = mToolbar.getSubTitleTextView();

        float startingAlpha = 0;
        float endingAlpha = 1;

        // Only the title's alpha decides whether to skip; for example, hiding when the title alpha
        // is already 0 returns at once, and the subtitle is not checked.
        if (!show) {
            if (mTitleTextView != null && mTitleTextView.getAlpha() == 0) {
                return;
            }
            startingAlpha = 1;
            endingAlpha = 0;
        } else if (mTitleTextView != null && mTitleTextView.getAlpha() == 1) {
            return;
        }

        if (mTitleTextView != null) {
            // Snaps to the start alpha first, so a half-finished fade restarts from fully shown or
            // fully hidden and runs for 200 ms.
            mTitleTextView.setAlpha(startingAlpha);
            mTitleTextView.animate().alpha(endingAlpha).setDuration(200).setInterpolator(show ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator());
        }

        if (mSubtitleTextView != null) {
            mSubtitleTextView.setAlpha(startingAlpha);
            mSubtitleTextView.animate().alpha(endingAlpha).setDuration(200).setInterpolator(show ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator());
        }
    }

    public Setup getSetup() {
        return mSetup;
    }

    /**
     * Delivered on the main thread, as the snackbar needs; events with an empty message are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent errorEvent) {
        if (!TextUtils.isEmpty(errorEvent.message)) {
            Utils.createErrorSnackBar(getActivity(), errorEvent.message);
        }
    }

}
