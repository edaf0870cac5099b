/*
 * Sets up process-wide services when the app starts and holds static caches used across the app.
 * onCreate initialises analytics, push notifications, Twitter login, a cookie handler, the Realm
 * database, icon fonts, the default EventBus and the emoji keyboard config, then applies the
 * language. Colours and the font family are read lazily from the Setup record whose id comes from
 * Utils.getEventIdFromShared. These values stay in static fields until a reset is requested. It
 * also keeps a weak reference to the activity last passed to setActiveActivity and stores the push
 * player id when the device becomes subscribed.
 */
package in.garvitec;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.Iconics;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import in.garvitec.emoticongifkeyboard.EmoticonGIFKeyboardFragment;
import in.garvitec.emoticongifkeyboard.emoticons.Emoticon;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonSelectListener;
import in.garvitec.emoticongifkeyboard.ios.IosEmoticonProvider;
import in.garvitec.models.Color;
import in.garvitec.models.Setup;
import in.garvitec.one_signal.TWRNotificationOpenedHandler;
import in.garvitec.util.LocaleUtils;
import in.garvitec.util.PersistentCookieStore;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TWRApplication extends MultiDexApplication implements OSSubscriptionObserver {
    /**
     * Colour cache from name to ARGB int; empty means not yet loaded. initApplicationColors fills
     * it and getColorByName reads it first.
     */
    private static HashMap<String, Integer> mApplicationColor = new HashMap<>();
    /**
     * An empty string marks the font family as not yet loaded.
     */
    private static String mFontFamily = "";
    /**
     * Weak so holding it does not keep a finished activity in memory; may be null or cleared.
     */
    private static WeakReference<AppCompatActivity> activeActivity;
    /**
     * Assigned at the start of onCreate; null before the application object is created.
     */
    private static TWRApplication mInstance;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static EmoticonGIFKeyboardFragment.EmoticonConfig mEmoticonConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any code reached from the rest of onCreate that calls getInstance sees
        // this object.
        mInstance = this;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
        // Verbose messages go to the log, while on-screen alert logging is off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONE_SIGNAL_APP_ID));
        OneSignal.setNotificationOpenedHandler(
                new TWRNotificationOpenedHandler(this));
        // Registered after initWithContext and setAppId; this object then receives
        // onOSSubscriptionChanged.
        OneSignal.addSubscriptionObserver(this);

        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                        getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)))
                .debug(BuildConfig.DEBUG)
                .build();
        Twitter.initialize(config);
        // Installs a JVM-wide cookie handler backed by PersistentCookieStore. Cookies are accepted
        // only when their domain matches the server that sent them.
        CookieHandler.setDefault(new CookieManager(new PersistentCookieStore(getApplicationContext()), CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        Realm.init(this);
        // When the schema changes in a way that needs a migration, the local database is deleted
        // instead of migrated, so stored Setup data is lost.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new FontAwesome());
        // Must run before anything calls EventBus.getDefault(), since installDefaultEventBus fails
        // if a default bus already exists. With DEBUG false, subscriber exceptions are logged
        // rather than rethrown.
        EventBus.builder().addIndex(new EventBusIndex()).throwSubscriberException(BuildConfig.DEBUG).installDefaultEventBus();
        // Replaces the VM policy with one built with no detections enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        buildEmoticonConfig();

        // Applies the language code from Utils to both LocaleUtils and the application resources.
        setLocale(Utils.getLanguageCode());
    }

    /**
     * Both listener callbacks are empty, so selections and backspace do nothing at this level;
     * getEmoticonConfig hands this config out.
     */
    private void buildEmoticonConfig() {
        mEmoticonConfig = new EmoticonGIFKeyboardFragment.EmoticonConfig()
                .setEmoticonProvider(IosEmoticonProvider.create())
                .setEmoticonSelectListener(new EmoticonSelectListener() {
                    @Override
                    public void emoticonSelected(Emoticon emoticon) {

                    }

                    @Override
                    public void onBackSpace() {

                    }
                });
    }

    public static TWRApplication getInstance() {
        return mInstance;
    }

    /**
     * Sets the default locale through LocaleUtils, then updates this context's resources using the
     * base context's current configuration.
     */
    public void setLocale(String lang) {
        LocaleUtils.setLocale(new Locale(lang));
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
    }

    public static void initApplicationColors(Context context) {
        initApplicationColors(context, false);
    }

    /**
     * Loads only once: after a load the non-empty map makes later calls return at once. Pass reset
     * as true to clear it and reload.
     */
    public static void initApplicationColors(Context context, boolean reset) {
        if (reset) mApplicationColor.clear();
        if (mApplicationColor.size() > 0) return;
        // If no Setup matches, the map stays empty, so the next call queries Realm again.
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();
        if (setup != null) {
            // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". A later colour with the
            // same name overwrites an earlier one.
            for(Color color: setup.getColors()) {
                mApplicationColor.put(color.getName(), android.graphics.Color.parseColor(color.getColor()));
            }

            // Once a Setup exists, the three list colours are always present. For example, a Setup
            // with only a "primary" colour yields four entries, three of them from
            // Utils.createColorByType.
            if (mApplicationColor.get("listColorEven") == null) {
                mApplicationColor.put("listColorEven", Utils.createColorByType(context, "even"));
            }
            if (mApplicationColor.get("listColorOdd") == null) {
                mApplicationColor.put("listColorOdd", Utils.createColorByType(context, "odd"));
            }
            if (mApplicationColor.get("listColorSelected") == null) {
                mApplicationColor.put("listColorSelected", Utils.createColorByType(context, "selected"));
            }
        }
        // Closed whether or not a Setup was found, balancing the getDefaultInstance call above.
        realm.close();
    }

    public static void initFontFamily(Context context) {
        initFontFamily(context, false);
    }

    /**
     * Same pattern as initApplicationColors, with an empty string meaning unloaded.
     */
    public static void initFontFamily(Context context, boolean reset) {
        if (reset) mFontFamily = "";
        if (!TextUtils.isEmpty(mFontFamily)) return;
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();
        if (setup != null) {
            mFontFamily = setup.getFontFamily();
        } else {
            // Stored when no Setup exists so later calls skip the query. A Setup whose font family
            // is empty or null is queried again on each call.
            mFontFamily = "default";
        }
        realm.close();
    }

    /**
     * Looks in three places: the cache, then the current Setup in Realm, then an app colour
     * resource with the same name. Returns null if all three miss.
     */
    public static Integer getColorByName(Context context, String name) {
        Integer value = mApplicationColor.get(name);
        if (value != null) {
            return value;
        }

        // A colour found here is not added to the cache, so every cache miss opens Realm again.
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();
        if (setup != null) {
            Color color = setup.getColorByName(name);
            if (color != null) {
                // parse before closing, the managed object is unreadable afterwards
                int parsed = android.graphics.Color.parseColor(color.getColor());
                realm.close();
                return parsed;
            }
        }

        realm.close();

        // getIdentifier returns 0 when no colour resource has this name, e.g. "unknownColor"; then
        // the method falls through to null.
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        if (id > 0) {
            return context.getResources().getColor(id);
        }

        return null;
    }

    public static EmoticonGIFKeyboardFragment.EmoticonConfig getEmoticonConfig() {
        return mEmoticonConfig;
    }

    /**
     * Replaces any previous reference; passing null makes getActiveActivity return null.
     */
    public static void setActiveActivity(AppCompatActivity activity) {
        activeActivity = new WeakReference<>(activity);
    }

    public static AppCompatActivity getActiveActivity() {
        // Null if nothing was set or the activity has been garbage collected.
        return activeActivity == null ? null : activeActivity.get();
    }

    /**
     * Loads on first use only; unlike initFontFamily with reset set to true, it never forces a
     * reload.
     */
    public static String getFontFamily(Context context) {
        if (android.text.TextUtils.isEmpty(mFontFamily)) {
            initFontFamily(context);
        }
        return mFontFamily;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes every new configuration, e.g. after rotation, to LocaleUtils.updateConfig, as
        // setLocale does at startup.
        LocaleUtils.updateConfig(this, newConfig);
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Acts only on the change from not subscribed to subscribed; other changes, such as
        // unsubscribing, are ignored.
        if (!stateChanges.getFrom().isSubscribed() &&
                stateChanges.getTo().isSubscribed()) {
            // get player ID
            String playerId = stateChanges.getTo().getUserId();
            TWRLog.d("onOSSubscriptionChanged - getting player Id");
            TWRLog.d("onOSSubscriptionChanged", playerId);
            // The id is handed to Utils.setSharedValue under the names SHARED_NOTIFICATION and
            // SHARED_TOKEN.
            Utils.setSharedValue(this, "SHARED_NOTIFICATION", "SHARED_TOKEN", playerId);
        }
    }
}
