/*
 * Base activity that loads the current event's Setup from Realm, applies its locale, colours and
 * fonts, and gives subclasses helpers for the toolbar, status bar, bottom sheet and browser. Setup
 * is read in the constructor when an event id is stored, and read again on each onResume. Between
 * onResume and onStop the activity is registered on the default EventBus and handles navigation,
 * PDF, logout and rating events on the main thread. Logout wipes Realm data and session state,
 * then restarts at either the multi-event chooser or the splash screen. Calling setContentView
 * also wires the toolbar, so the toolbar helpers work only after it.
 */
package in.garvitec.commons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.jakewharton.rxbinding2.view.RxView;
import com.master.permissionhelper.PermissionHelper;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.events.AppRatingEvent;
import in.garvitec.commons.events.IntentEvent;
import in.garvitec.commons.events.LogoutEvent;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.customviews.Toolbar;
import in.garvitec.models.Event;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.Participant;
import in.garvitec.models.Setup;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;
import in.garvitec.util.LocaleUtils;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TWRActivity extends AppCompatActivity {

    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected BottomSheetLayout mBottomSheetLayout;
    protected Toolbar mToolbar;

    /**
     * Dialog shown for the logout confirmation; dismiss() closes it.
     */
    public MaterialDialog mMaterialDialog;
    /**
     * Starts as an empty Setup, so readers see a non-null value until something assigns null
     * through setSetup.
     */
    protected Setup mSetup = new Setup();
    protected Participant mUser = null;

    public void setSetup(Setup setup) {
        this.mSetup = setup;
    }

    protected PermissionHelper mHelper;

    /**
     * Passed to the colour and font initialisers in onCreate.
     */
    protected boolean mForceInit = false;

    /**
     * Cleared by setStatusBarColor(int, int), so the automatic recolouring in onResume no longer
     * overrides an explicit colour.
     */
    protected boolean changeStatusBarColor = true;

    public TWRActivity() {
        // Field initialisers have already run here, so mSetup is an empty Setup when no event id
        // is stored. The Realm is left open so the managed Setup stays readable for the locale
        // check below.
        if (Utils.getEventIdFromShared(TWRApplication.getInstance()) > 0) {
            initSetup(TWRApplication.getInstance(), false);
        }
        // apply locale
        if (mSetup != null && mSetup.getLocales().size() > 0) {
            // The device language is used when the event lists it. Otherwise the first listed
            // locale is used; for example, a device whose language is missing from a two-entry
            // list gets the first entry.
            if(mSetup.getLocales().contains(Utils.getLanguageCode())) {
                TWRApplication.getInstance().setLocale(Utils.getLanguageCode());
            } else {
                TWRApplication.getInstance().setLocale(mSetup.getLocales().get(0));
            }
            LocaleUtils.updateConfig(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // load font family
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflater factory can be set only once and must come before super.onCreate, which
        // would otherwise install AppCompat's own. Iconics wraps the delegate so AppCompat views
        // are still produced.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        // Colours and fonts are initialised before any layout is inflated, honouring mForceInit.
        TWRApplication.initApplicationColors(this, mForceInit);
        TWRApplication.initFontFamily(this, mForceInit);

        super.onCreate(savedInstanceState);

        mContext = this;
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Colours and fonts are re-applied on every resume without the force flag, and the latest
        // Setup is then reloaded from Realm.
        TWRApplication.initApplicationColors(this);
        TWRApplication.initFontFamily(this);

        TWRApplication.setActiveActivity(this);

        initSetup();

        // register event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setStatusBarColor();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // unregister event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        System.gc();
    }

    public void setStatusBarColor() {
        if (changeStatusBarColor) {
            // Any failure while reading colours or touching the window is swallowed and leaves the
            // status bar unchanged.
            try {
                if (mSetup == null) initSetup();
                if (mSetup != null) {
                    // When colorPrimary resolves to null, the status bar is left as it is.
                    Integer colorPrimary = TWRApplication.getColorByName(this, "colorPrimary");
                    Integer colorPrimaryDark = TWRApplication.getColorByName(this, "textColorPrimary");
                    if (colorPrimaryDark == null) {
                        colorPrimaryDark = ContextCompat.getColor(this, R.color.colorPrimaryDark);
                    }

                    if (colorPrimary != null) {
                        // White and the primary colour are compared in CIELAB space. Pure white,
                        // for example, gives distance 0 and takes the light-flag branch.
                        double[] whiteLab = new double[]{0, 0, 0};
                        double[] colorLab = new double[]{0, 0, 0};
                        ColorUtils.colorToLAB(Color.WHITE, whiteLab);
                        ColorUtils.colorToLAB(colorPrimary, colorLab);
                        if (ColorUtils.distanceEuclidean(whiteLab, colorLab) < 0.2) {
                            View view = getWindow().getDecorView();
                            // The light status bar flag is added here and cleared for darker colours.
                            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            getWindow().setStatusBarColor(colorPrimary);
                        } else {
                            View view = getWindow().getDecorView();
                            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            getWindow().setStatusBarColor(colorPrimary);
                        }
                    }

                }
            } catch (Exception ignore) {

            }
        }
    }

    public void setStatusBarColor(int color, int transparency) {
        // Uses the same CIELAB test as the no-argument overload but with a threshold of 10, so
        // colours within that distance of white get the light status bar flag.
        double[] whiteLab = new double[]{0, 0, 0};
        double[] colorLab = new double[]{0, 0, 0};
        ColorUtils.colorToLAB(Color.WHITE, whiteLab);
        ColorUtils.colorToLAB(color, colorLab);
        if (ColorUtils.distanceEuclidean(whiteLab, colorLab) < 10) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(color);
        } else {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(color);
        }
        changeStatusBarColor = false;
    }


    public void setupToolbar() {
        // Runs from setContentView; layouts without R.id.appToolbar leave mToolbar null, and no
        // action bar is set.
        mToolbar = findViewById(R.id.appToolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    public void setToolbarTitle(String title) {
        // Without an action bar the title is silently ignored.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarTitle(int title) {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled() {
        if (mToolbar == null) {
            return;
        }
        // The back arrow is wrapped and tinted with the theme's textColorPrimary before it is set,
        // and taps on it go through onBackPressed.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back);
        upArrow = DrawableCompat.wrap(upArrow);
        if (mSetup != null) {
            int textColorPrimary = TWRApplication.getColorByName(this, "textColorPrimary");
            upArrow.setColorFilter(textColorPrimary, PorterDuff.Mode.SRC_IN);
        }
        mToolbar.setNavigationIcon(upArrow);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public String getToolbarTitle() {
        // Returns an empty string rather than null when there is no action bar.
        if (getSupportActionBar() == null) {
            return "";
        }
        return getSupportActionBar().getTitle().toString();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Use to open some intent like URL using Custom Chrome Tabs if available.
     *
     * @param url the target url
     */
    public void createIntentWithCustomTabs(String url) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // The custom tab toolbar uses the configured primary colour and falls back to the
            // resource colour.
            Integer primaryColor = TWRApplication.getColorByName(this, "colorPrimary");
            if (primaryColor == null) {
                primaryColor = getResources().getColor(R.color.colorPrimary);
            }
            builder.setToolbarColor(primaryColor);
            builder.setStartAnimations(this, R.anim.twr_slide_in_right, R.anim.twr_slide_out_left);
            builder.setExitAnimations(this, R.anim.twr_slide_in_left, R.anim.twr_slide_out_right);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, Uri.parse(url));
        } catch (ActivityNotFoundException ex) {
            // Shown when no app can handle the URL.
            Utils.createErrorSnackBar(this, getString(R.string.ERROR_no_handle_intent, url));
        }
    }

    protected void initUser() {
        // Reads the first stored Participant; mUser stays null when none exists.
        Realm realm = Realm.getDefaultInstance();
        mUser = realm.where(Participant.class).findFirst();
        realm.close();
    }

    /**
     * Shortcut that reads with this activity as the context and closes the Realm afterwards.
     */
    protected void initSetup() {
        initSetup(this);
    }

    protected void initSetup(Context context) {
        initSetup(context, true);
    }

    protected void initSetup(Context context, boolean closeRealm) {
        Realm realm = Realm.getDefaultInstance();
        // Selects the Setup whose id matches the event id stored in shared preferences.
        mSetup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(context)).findFirst();
        if (closeRealm)
            realm.close();

        // An empty Setup replaces a missing one, so mSetup is non-null after this call.
        if (mSetup == null) {
            mSetup = new Setup();
        }
    }

    public void dismiss() {
        // Any failure, including a dialog that was never created, is ignored.
        try {
            mMaterialDialog.dismiss();
        } catch (Exception ignore) {

        }
    }

    /**
     * Shows the given layout inside the bottom sheet, if the screen has one.
     *
     * @param layoutRes the layout to inflate
     */
    protected boolean showBottomSheetView(int layoutRes) {
        // The bottom sheet layout is looked up lazily and cached. This overload returns false when
        // the screen has none, while the View overload simply does nothing.
        if (mBottomSheetLayout == null) {
            mBottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        }
        if (mBottomSheetLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View bottomSheetView = inflater.inflate(layoutRes, mBottomSheetLayout, false);

            mBottomSheetLayout.showWithSheetView(bottomSheetView);
            return true;
        }
        return false;
    }

    protected void showBottomSheetView(View view) {
        if (mBottomSheetLayout == null) {
            mBottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        }
        if (mBottomSheetLayout != null) {
            mBottomSheetLayout.showWithSheetView(view);
        }
    }

    protected void showShareIntentPicker(Intent intent, String title) {
        if (mBottomSheetLayout == null) {
            mBottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        }
        if (mBottomSheetLayout != null) {
            // Choosing an app closes the sheet and starts the intent resolved for that app.
            IntentPickerSheetView sheetView = new IntentPickerSheetView(this, intent, title, activityInfo -> {
                // onIntentPickerClick handler
                mBottomSheetLayout.dismissSheet();
                startActivity(activityInfo.getConcreteIntent(intent));
            });

            mBottomSheetLayout.showWithSheetView(sheetView);
        }
    }

    protected void logoutProcess() {
        Intent i;
        Realm realm = Realm.getDefaultInstance();
        // With more than one stored MultiEvent the user returns to the event chooser, so only
        // Event, Setup and Participant data and the MAIN_SHARED preferences are cleared. With one
        // or none, the whole Realm is emptied and the app restarts at the splash screen.
        if (realm.where(MultiEvent.class).findAll().size() > 1) {
            i = new Intent(this, MultiEventActivity.class);
            Utils.clearShared(this, "MAIN_SHARED");

            realm.beginTransaction();
            realm.where(Event.class).findAll().deleteAllFromRealm();
            realm.where(Setup.class).findAll().deleteAllFromRealm();
            realm.where(Participant.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } else {
            i = new Intent(this, SplashActivity.class);

            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        }
        // The session is cleared in both branches before the Realm is closed.
        SessionManager.getInstance(this).clearSession();
        realm.close();

        // Clearing the task keeps the user from navigating back into the logged-out screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /** EVENT BUS * */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntentEvent event) {
        TWRLog.d("onEvent with IntentEvent");
        // Any className containing "http" is treated as a URL and opened in a custom tab.
        // Otherwise it is resolved to an activity class, and names that resolve to null are
        // ignored.
        if (event.className.contains("http")) {
            createIntentWithCustomTabs(event.className);
        } else {
            Class<?> openClass = Utils.getClassFromString(event.className);
            if (openClass == null) {
                return;
            }
            Intent intent = new Intent(this, openClass);
            if (event.bundle != null) {
                intent.putExtras(event.bundle);
            }
            if (event.flags != null) {
                intent.setFlags(event.flags);
            }

            // A shared element transition is used only when both the view and its transition name
            // are given.
            if (event.sharedElement != null && event.sharedName != null) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, event.sharedElement, event.sharedName);
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenFileIntent event) {
        if (event.uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI is always opened as a PDF, with read and write permission granted to the
            // receiving app.
            intent.setDataAndType(event.uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Reached when no app can open a PDF.
                Utils.createErrorSnackBar(this, getString(R.string.ERROR_no_handle_intent, event.uri.toString()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Logout runs only after the user confirms; the negative button just closes the dialog.
        mMaterialDialog = Utils.createMaterialDialog(this, getString(R.string.logout), getString(R.string.are_you_sure),
                getString(android.R.string.yes), getString(android.R.string.no), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        logoutProcess();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppRatingEvent event) {
        Utils.showRatingDialog(this);
    }

    /**
     * AppCompatActivity methods
     **/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The custom toolbar's menu colour is refreshed each time the options menu is created.
        if (mToolbar != null) {
            mToolbar.updateMenuColor();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is turned into onBackPressed, and the item still reaches super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller; supportFinishAfterTransition plays any shared
        // element return transition before finishing.
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    @Override
    public void setSupportActionBar(@Nullable androidx.appcompat.widget.Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (toolbar == null) {
            return;
        }
        // The font is applied once, after the toolbar's first layout change, and a null toolbar
        // skips this step.
        RxView.layoutChanges(toolbar).take(1).subscribe(aVoid -> {
            if (toolbar instanceof in.garvitec.customviews.Toolbar) {
                ((in.garvitec.customviews.Toolbar) toolbar).setFontFamily(TWRActivity.this);
            }
        });
    }

    public PermissionHelper getHelper() {
        return mHelper;
    }

    public void setHelper(PermissionHelper helper) {
        this.mHelper = helper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only when a PermissionHelper has been set.
        if (mHelper != null) {
            mHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
