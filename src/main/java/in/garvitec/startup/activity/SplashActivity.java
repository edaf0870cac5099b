/*
 * Startup screen that asks for runtime permissions after a two second pause and then decides where
 * the app goes. permissionGranted makes that decision from the launching intent, the stored event
 * id and the saved session. The intent may carry a notification's event id and payload or a
 * favourite flow flag. Depending on these, the screen logs in again with stored credentials, shows
 * the event picker or opens the login page. Denied permissions lead to the same routing. Server
 * replies arrive in exec and chain login, setup and event requests through RequestsUtils. The
 * chain ends in showDashboard, which may open a detail screen for the notification payload. The
 * activity finishes itself in onStop, so it does not stay behind the screen it opens.
 */
package in.garvitec.startup.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.master.permissionhelper.PermissionHelper;
import com.onesignal.OneSignal;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.exhibitors.activity.ExhibitorDetailActivity;
import in.garvitec.gallery.activity.GalleryDetailActivity;
import in.garvitec.gallery.activity.GalleryZoomableActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.models.Exhibitor;
import in.garvitec.models.Gallery;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.News;
import in.garvitec.models.Poll;
import in.garvitec.models.Poster;
import in.garvitec.models.Product;
import in.garvitec.models.Setup;
import in.garvitec.news.activity.NewsDetailActivity;
import in.garvitec.polls.activity.PollDetailActivity;
import in.garvitec.posters.activity.PosterDetailActivity;
import in.garvitec.products.activity.ProductDetailActivity;
import in.garvitec.requests.TWRChurchesByDistanceRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.JsonParser;
import in.garvitec.util.RequestsUtils;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;
import in.garvitec.web.activity.WebViewActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends TWRActivity implements PermissionHelper.PermissionCallback, Closure {

    /**
     * Credentials read from the session in showLogin and passed back to handleLoginRequest when
     * the login reply reaches exec.
     */
    private String mUsername = "", mPassword = "";

    /**
     * Read from the "BUNDLE_FAVOURITE_FLOW" extra; when true the event picker is shown and the
     * flag is forwarded to it.
     */
    boolean mIsFavouriteFlow = false;
    /**
     * True only when the intent carries a nonzero "NewEvent" extra, whose value is kept in
     * mNewEventId.
     */
    boolean mNewEvent = false;
    boolean isNews = false;
    private int mNewEventId = 0;
    /**
     * Notification payload read from the "JsonObject" extra; if that text fails to parse as JSON
     * it stays an empty object, and showDashboard then opens the plain dashboard.
     */
    private JSONObject jsonObject = new JSONObject();

    private RequestsUtils<SplashActivity> mRequestUtils = new RequestsUtils<>();
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        mIsFavouriteFlow = intent.getBooleanExtra("BUNDLE_FAVOURITE_FLOW", false);
        // An event id of 0 means no new event; the extra is read once to test it and again to
        // store it.
        if (intent.getIntExtra("NewEvent", 0) != 0) {
            mNewEvent = true;
            mNewEventId = intent.getIntExtra("NewEvent", 0);
            try {
                jsonObject = new JSONObject(intent.getStringExtra("JsonObject"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // From API level 30 (Android 11) the storage permissions are left out of the request and
        // OneSignal's push prompt is shown; request code 470 is used there, 100 otherwise.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mHelper = new PermissionHelper(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE}, 470);
            OneSignal.promptForPushNotifications();
        } else {
            mHelper = new PermissionHelper(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE}, 100);

        }

        // The request runs 2000 ms after creation, on the looper of the thread that ran onCreate,
        // and the helper reports back through the PermissionCallback methods below.
        Runnable runnable = () -> mHelper.request(SplashActivity.this);
        new Handler().postDelayed(runnable, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onIndividualPermissionGranted(String[] grantedPermission) {
        new ArrayList<>(Arrays.asList(grantedPermission));
        // A callback for individually granted permissions is enough to continue into routing.
        permissionGranted();
    }

    @Override
    public void onPermissionGranted() {
        permissionGranted();
    }

    @Override
    public void onPermissionDenied() {
        // Denial does not stop startup: onDashboardDenied runs the same routing as a grant.
        onDashboardDenied();
    }

    @Override
    public void onPermissionDeniedBySystem() {

    }

    private void permissionGranted() {
        // Routing is posted to the UI thread, where the Realm instance opened here is used and
        // closed. Priority is a new event from the intent, then the favourite flow, then the
        // stored event id.
        runOnUiThread(() -> {
            Realm realm = Realm.getDefaultInstance();
            if (mNewEvent) {
                Log.e("mNewEvent :", "Start new event");
                // The notification's event id becomes the current event before login, so later
                // requests that read EVENT_ID use it.
                Utils.setSharedValue(this, "MAIN_SHARED", "EVENT_ID", mNewEventId);
                showLogin();
            } else {
                if (mIsFavouriteFlow) {
                    showMultiEventView();
                } else {
                    // A stored event id of 0 or less means no event was chosen; the main shared
                    // preferences are wiped and the picker shown.
                    if (Utils.getEventIdFromShared(this) <= 0) {
                        Utils.clearShared(this, "MAIN_SHARED");
                        showMultiEventView();
                    } else {
                        SessionManager sessionManager = SessionManager.getInstance(this);
                        if (sessionManager.isLoggedIn()) {
                            showLogin();
                        } else {
                            // An event is stored but nobody is logged in: cached Setup rows are
                            // deleted in a committed transaction before the picker opens.
                            realm.beginTransaction();
                            realm.where(Setup.class).findAll().deleteAllFromRealm();
                            realm.commitTransaction();
                            showMultiEventView();
                        }
                    }
                }
            }
            // Closed once any branch returns; helpers that need Realm, such as
            // getMultiSetupFromUuid, open their own instance.
            realm.close();
        });
    }

    private void showDashboard() {
        // Open the detail page the notification points to, if any
        if (mNewEvent) {
            TaskStackBuilder builder = TaskStackBuilder.create(mContext);
            Intent intent;
            // A missing "notification_type" reads as the empty string, which matches no case and
            // falls through to the dashboard.
            switch (jsonObject.optString("notification_type", "")) {
                case "press_releases":
                    News news = JsonParser.parsePressReleaseJson(mContext, jsonObject);
                    // An id of 0 or less counts as no item; the news case then logs and falls
                    // through to the dashboard like the other cases.
                    if (news.realmGet$id() > 0) {
                        intent = new Intent(mContext.getApplicationContext(), NewsDetailActivity.class);
                        intent.putExtra("NEWS_ID", news.realmGet$id());
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    Log.e("Start :", "News");
                    break;
                case "exhibitor_businesses":
                    Exhibitor exhibitor = JsonParser.parseExhibitorJson(mContext, jsonObject);
                    if (exhibitor.realmGet$id() > 0) {
                        intent = new Intent(mContext.getApplicationContext(), ExhibitorDetailActivity.class);
                        intent.putExtra("SPEAKER_ID", exhibitor.realmGet$id());
                        // The color comes from the exhibitor name through ColorGenerator.MATERIAL,
                        // so equal names always map to the same color.
                        intent.putExtra("COLOR", ColorGenerator.MATERIAL.getColor(exhibitor.realmGet$name()));
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                case "posters":
                    Poster poster = JsonParser.parsePosterJson(mContext, jsonObject);
                    if (poster.realmGet$id() > 0) {
                        intent = new Intent(mContext.getApplicationContext(), PosterDetailActivity.class);
                        intent.putExtra("BUNDLE_ID", poster.realmGet$id());
                        intent.putExtra("TITLE", poster.realmGet$title());
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                case "polls":
                    Poll poll = JsonParser.parsePollJson(mContext, jsonObject);
                    if (poll.realmGet$id() > 0) {
                        intent = new Intent(mContext.getApplicationContext(), PollDetailActivity.class);
                        intent.putExtra("BUNDLE_ID", poll.realmGet$id());
                        intent.putExtra("TITLE", poll.realmGet$title());
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                case "products":
                    Product product = JsonParser.parseProductJson(mContext, jsonObject);
                    if (product.realmGet$id() > 0) {
                        intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
                        intent.putExtra("BUNDLE_PRODUCT_ID", product.realmGet$id());
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                case "galleries":
                    Gallery gallery = JsonParser.parseGalleryJson(mContext, jsonObject);
                    if (gallery.realmGet$id() > 0) {
                        // The inherited setup's gallery_detail_single flag picks the zoomable
                        // single view; a null setup or a false flag opens the gallery detail list.
                        if (mSetup != null && mSetup.realmGet$gallery_detail_single()) {
                            intent = new Intent(mContext.getApplicationContext(), GalleryZoomableActivity.class);
                        } else {
                            intent = new Intent(mContext.getApplicationContext(), GalleryDetailActivity.class);
                        }
                        intent.putExtra("GALLERY_ID", gallery.realmGet$id());
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                case "external_link":
                    // For links the URL is the payload's "value" field, passed to the web view as
                    // BUNDLE_URL.
                    String value = jsonObject.optString("value");
                    if (!TextUtils.isEmpty(value)) {
                        intent = new Intent(mContext.getApplicationContext(), WebViewActivity.class);
                        intent.putExtra("BUNDLE_URL", value);
                        builder.addNextIntentWithParentStack(intent);
                        builder.startActivities();
                        return;
                    }
                    break;
                // These types have no detail screen and go straight to the dashboard.
                case "default":
                    break;
                case "buildings":
                    break;
            }
        }
        Runnable runnable = () -> {
            Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);
            startActivity(intent);
        };
        // The dashboard starts 250 ms later with no clearing flags; the splash is removed by its
        // own finish in onStop.
        new Handler().postDelayed(runnable, 250);
    }

    private void showMultiEventView() {
        // The picker opens only once a MultiEventSetup for the company uuid is cached. Otherwise
        // the setup is fetched first, and exec stores it and calls this method again.
        MultiEventSetup multiEventSetup = getMultiSetupFromUuid();
        if (multiEventSetup == null) {
            // The reply is handled in the "twrchurchesbydistancerequest" case of exec; a reply
            // with a message shows an error and does not call back here.
            new TWRChurchesByDistanceRequest(this).run(this, "-1", "-1", "1");
        } else {
            Runnable runnable = () -> {
                Intent intent = new Intent(SplashActivity.this, MultiEventActivity.class);
                intent.putExtra("BUNDLE_FAVOURITE_FLOW", mIsFavouriteFlow);
                startActivity(intent);
            };
            new Handler().postDelayed(runnable, 250);
        }
    }

    private MultiEventSetup getMultiSetupFromUuid() {
        Realm realm = Realm.getDefaultInstance();
        // Rows are matched on the uuid string resource; callers only test the result for null.
        MultiEventSetup multiEventSetup = realm.where(MultiEventSetup.class)
                .equalTo("uuid", getString(R.string.COMPANY_UUID))
                .findFirst();
        realm.close();
        return multiEventSetup;
    }

    private void showLoginPage() {
        showLoginPage(false);
    }

    /**
     * With clearStack the login page is started through TaskStackBuilder with its declared parent
     * stack; without it, it is simply started on top. Both wait 250 ms.
     */
    private void showLoginPage(boolean clearStack) {
        Runnable runnable = () -> {
            if (clearStack) {
                TaskStackBuilder builder = TaskStackBuilder.create(SplashActivity.this);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                builder.addNextIntentWithParentStack(intent);
                builder.startActivities();
            } else {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        };
        new Handler().postDelayed(runnable, 250);
    }

    private void showLogin() {
        SessionManager sessionManager = SessionManager.getInstance(this);
        // With a saved session, login is replayed with the stored USERNAME and PASSWORD, and the
        // reply returns to exec as TWRLoginRequest.
        if (sessionManager.isLoggedIn()) {
            //Login with saved preferences
            Log.e("showLogin", String.valueOf(sessionManager.isLoggedIn()));
            mUsername = sessionManager.getStringFromShared("USERNAME");
            mPassword = sessionManager.getStringFromShared("PASSWORD");
            mRequestUtils.invokeLoginRequest(this, mUsername, mPassword);
        } else {
            //Not Logged in.
            Log.e("showLogin", "showLoginPage");
            showLoginPage();
        }
    }

    private void onDashboardDenied() {
        // Routes exactly as if permissions had been granted.
        permissionGranted();
    }

    private void showErrorMessage(String message) {
        Utils.createErrorSnackBar(this, message);
    }

    @Override
    public void exec(String methodName, Object object, boolean isError) {
        // Only failed logins are handled. The session is cleared; if a setup is known, its id
        // becomes the stored event id and the login page opens on a fresh stack, otherwise the
        // event picker is shown.
        if (isError) {
            if (methodName.equalsIgnoreCase("TWRLoginRequest")) {
                SessionManager.getInstance(this).clearSession();
                if (mSetup != null) {
                    Utils.setSharedValue(this, "MAIN_SHARED", "EVENT_ID", mSetup.realmGet$id());
                    showLoginPage(true);
                } else {
                    showMultiEventView();
                }
            }
        } else {
            if (object instanceof JSONObject) {
                JSONObject jsonObject;
                // Names are lowercased, so request class names match in any case. The success
                // chain runs login, get setup, event, then dashboard or login; each step continues
                // only when its RequestsUtils handler returns true.
                switch (methodName.toLowerCase()) {
                    case "twrloginrequest":
                        jsonObject = (JSONObject) object;
                        // A status other than 200 in the body means the stored credentials failed:
                        // the session is cleared and the login page opened.
                        if (jsonObject.optInt("status") != 200) {
                            SessionManager.getInstance(this).clearSession();
                            showLoginPage();
                        } else {
                            if (mRequestUtils.handleLoginRequest(this, jsonObject, mUsername, mPassword)) {
                                mRequestUtils.invokeGetSetupRequest(this, Utils.getEventIdFromShared(this));
                            }
                        }
                        break;
                    case "twrgetsetuprequest":
                        jsonObject = (JSONObject) object;
                        if (mRequestUtils.handleGetSetupRequest(this, jsonObject)) {
                            mRequestUtils.invokeEventRequest(this);
                        }
                        break;
                    case "twreventrequest":
                        jsonObject = (JSONObject) object;
                        if (mRequestUtils.handleEventRequest(this, jsonObject)) {
                            // The dashboard opens when no setup is known, the user is logged in,
                            // or the setup does not require login; otherwise showLogin runs, and
                            // with no session it opens the login page.
                            if (mSetup == null) {
                                showDashboard();
                            } else {
                                SessionManager sessionManager = SessionManager.getInstance(this);
                                if (sessionManager.isLoggedIn()) {
                                    showDashboard();
                                } else {
                                    if (mSetup.realmGet$login()) {
                                        showLogin();
                                    } else {
                                        showDashboard();
                                    }
                                }
                            }
                        }
                        break;
                    case "twrchurchesbydistancerequest":
                        jsonObject = (JSONObject) object;
                        JSONObject jsonObjectSetup = jsonObject.optJSONObject("setup");
                        String message = jsonObject.optString("message");
                        // A non-empty message is treated as an error: no setup is stored, so the
                        // picker is not shown.
                        if (!TextUtils.isEmpty(message)) {
                            showErrorMessage(message);
                        } else {
                            storeSetup(jsonObjectSetup);
                            showMultiEventView();
                        }
                        break;
                }
            }
        }
    }

    /**
     * The old rows are deleted in their own committed transaction before the new row is written. A
     * row with just the uuid is stored even when the reply has no "setup" object, so
     * showMultiEventView finds it on the next call. Colors are applied only when that object is
     * present.
     */
    private void storeSetup(JSONObject jsonObject) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(MultiEventSetup.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.beginTransaction();
        MultiEventSetup setup = new MultiEventSetup(getString(R.string.COMPANY_UUID));
        if (jsonObject != null) {
            setup = MultiEventSetup.setColors(setup, jsonObject.optJSONArray("colors"));
        }
        realm.copyToRealmOrUpdate(setup);
        realm.commitTransaction();
        realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent errorEvent) {
        // Error events from the EventBus are shown on the main thread as an error snackbar; empty
        // messages are ignored.
        if (!TextUtils.isEmpty(errorEvent.message)) {
            Utils.createErrorSnackBar(this, errorEvent.message);
        }
    }

}
