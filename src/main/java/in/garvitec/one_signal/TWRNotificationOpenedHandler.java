/*
 * Decides which screen to open when a push notification is tapped. notificationOpened first checks
 * the Realm Setup for the saved event and its login rule. It then decodes the custom_json payload,
 * maps notification_type to a branch, parses the content with JsonParser and starts the matching
 * detail activity with its parent back stack. Every fallback goes to SplashActivity through
 * openLauncherActivity. A payload for another event, unless its feature is news_generic, goes
 * through openNewEvent instead. The Realm opened at the start is closed in finally on each path,
 * early returns included.
 */
package in.garvitec.one_signal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import in.garvitec.commons.events.LogoutEvent;
import in.garvitec.exhibitors.activity.ExhibitorDetailActivity;
import in.garvitec.gallery.activity.GalleryDetailActivity;
import in.garvitec.gallery.activity.GalleryZoomableActivity;
import in.garvitec.models.Exhibitor;
import in.garvitec.models.Gallery;
import in.garvitec.models.News;
import in.garvitec.models.Poll;
import in.garvitec.models.Poster;
import in.garvitec.models.Product;
import in.garvitec.models.Setup;
import in.garvitec.news.activity.NewsDetailActivity;
import in.garvitec.polls.activity.PollDetailActivity;
import in.garvitec.posters.activity.PosterDetailActivity;
import in.garvitec.products.activity.ProductDetailActivity;
import in.garvitec.startup.activity.SplashActivity;
import in.garvitec.util.JsonParser;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;
import in.garvitec.web.activity.WebViewActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWRNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    /**
     * Wraps the context given to the constructor. It is used to build intents, read shared
     * preferences and start activities.
     */
    private ContextWrapper mContext = null;
    /**
     * These hold the payload and event id decoded by the latest call, so each notification
     * overwrites the values from the previous one.
     */
    private JSONObject jsonObject = null;
    private int eventId = 0;

    public TWRNotificationOpenedHandler(Context context) {
        mContext = new ContextWrapper(context);
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult openedResult) {
        openedResult.getAction().getType();
        // Additional data can be null; that case is handled by the else branch at the end, which
        // opens the launcher.
        JSONObject data = openedResult.getNotification().getAdditionalData();

        final Realm realm = Realm.getDefaultInstance();
        try {
        // Looks up the Setup whose id equals the event id saved in shared preferences. Without it
        // no content screen can be chosen.
        Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(mContext)).findFirst();

        if (setup == null) {
            TWRNotificationOpenedHandler.this.openLauncherActivity();
            return;
        }

        // When the event requires login and the session is not logged in, only the splash screen
        // opens, never a content screen.
        if (setup.realmGet$login() && !SessionManager.getInstance(mContext).isLoggedIn()) {
            TWRNotificationOpenedHandler.this.openLauncherActivity();
            return;
        }

        // The builder is used only by the content branches. Each of them adds one intent with its
        // declared parents so that Back leads into the app rather than out of it.
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);

        if (data != null) {
            // optString yields an empty string when the key is absent. If decoding that value or
            // parsing it as JSON throws, the catch below opens the launcher.
            String customJson = data.optString("custom_json");

            Log.e("NOTI customJson :", customJson);

            try {
                customJson = Utils.decodeBase64WithZLibCompression(customJson);
                jsonObject = new JSONObject(customJson);

                Log.e("NOTI jsonObject :", jsonObject.toString());

                String type = jsonObject.optString("notification_type", "");

                // A missing event_id defaults to 0, which takes the new-event path below unless
                // the saved id is also 0.
                eventId = jsonObject.optInt("event_id", 0);

                Log.e("NOTIF saved event id :", "" + Utils.getEventIdFromShared(mContext));
                Log.e("NOTIF event id :", "" + eventId);

                String feature = jsonObject.optString("feature");
                Log.e("feature", "" + feature);


                // For example, with saved id 12 and payload event_id 15, feature "products" calls
                // openNewEvent(15, payload), while feature "news_generic" (in any letter case)
                // stays in the current event and is routed by type.
                if (eventId != Utils.getEventIdFromShared(mContext) && !feature.equalsIgnoreCase("news_generic")) {
                    TWRNotificationOpenedHandler.this.openNewEvent(eventId, jsonObject);
                    return;
                }

                // Converts the type string into a branch index. Unknown types become -1, and the
                // literal type "default" becomes 8. Neither has a case of its own, so both reach
                // the default branch and open the launcher.
                int i = 0;

                switch (type) {
                    case "external_link" :
                        i = 0;
                        break;
                    case "press_releases" :
                        i = 1;
                        break;
                    case "exhibitor_businesses" :
                        i = 2;
                        break;
                    case "posters" :
                        i = 3;
                        break;
                    case "polls" :
                        i = 4;
                        break;
                    case "buildings" :
                        i = 5;
                        break;
                    case "products" :
                        i = 6;
                        break;
                    case "galleries" :
                        i = 7;
                        break;
                    case "default" :
                        i = 8;
                        break;
                    default :
                        i = -1;
                        break;
                }

                switch (i) {
                    case 0 : {
                        // An empty url breaks out of the switch, which ends in the launcher call
                        // after it.
                        String url = jsonObject.optString("value");

                        if (!TextUtils.isEmpty(url)) {
                            Intent intent;
                            intent = new Intent(mContext.getApplicationContext(), WebViewActivity.class);
                            intent.putExtra("BUNDLE_URL", url);
                            // A new intent is added to the task and launched with its parent
                            // stack. The return stops the launcher call after the switch from
                            // running.
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }

                        break;
                    }
                    case 1 : {
                        News news = JsonParser.parsePressReleaseJson(mContext, jsonObject);
                        // Only a positive parsed id opens the detail screen. Otherwise the break
                        // falls through to the launcher.
                        if (news.realmGet$id() > 0) {
                            Intent intent = new Intent(mContext.getApplicationContext(), NewsDetailActivity.class);
                            intent.putExtra("NEWS_ID", news.realmGet$id());
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        } else {
                            Log.e("Start :", "News");
                            break;
                        }
                    }
                    case 2 : {
                        Exhibitor exhibitor = JsonParser.parseExhibitorJson(mContext, jsonObject);
                        if (exhibitor.realmGet$id() > 0) {
                            Intent intent = new Intent(mContext.getApplicationContext(), ExhibitorDetailActivity.class);
                            // Each detail activity reads its own extra key, such as SPEAKER_ID,
                            // BUNDLE_ID, BUNDLE_PRODUCT_ID or GALLERY_ID, so these names must
                            // match the receiving screens.
                            intent.putExtra("SPEAKER_ID", exhibitor.realmGet$id());
                            // Picks a color from the exhibitor's name using the library's material
                            // palette, so a given name always gets the same color.
                            intent.putExtra("COLOR", ColorGenerator.MATERIAL.getColor(exhibitor.realmGet$name()));
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }

                        break;
                    }
                    case 3 : {
                        Poster poster = JsonParser.parsePosterJson(mContext, jsonObject);
                        if (poster.realmGet$id() > 0) {
                            Intent intent = new Intent(mContext.getApplicationContext(), PosterDetailActivity.class);
                            intent.putExtra("BUNDLE_ID", poster.realmGet$id());
                            intent.putExtra("TITLE", poster.realmGet$title());
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }

                        break;
                    }
                    case 4 : {
                        Poll poll = JsonParser.parsePollJson(mContext, jsonObject);
                        if (poll.realmGet$id() > 0) {
                            Intent intent = new Intent(mContext.getApplicationContext(), PollDetailActivity.class);
                            intent.putExtra("BUNDLE_ID", poll.realmGet$id());
                            intent.putExtra("TITLE", poll.realmGet$title());
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }

                        break;
                    }
                    case 5 : {

                        break;
                    }
                    case 6 : {
                        Product product = JsonParser.parseProductJson(mContext, jsonObject);
                        if (product.realmGet$id() > 0) {
                            Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
                            intent.putExtra("BUNDLE_PRODUCT_ID", product.realmGet$id());
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }
                        break;
                    }
                    case 7 : {
                        Gallery gallery = JsonParser.parseGalleryJson(mContext, jsonObject);
                        if (gallery.realmGet$id() > 0) {
                            Intent intent;
                            // The Setup flag gallery_detail_single selects the zoomable
                            // single-gallery screen; otherwise the gallery detail screen opens.
                            intent = setup.realmGet$gallery_detail_single() ? new Intent(mContext.getApplicationContext(), GalleryZoomableActivity.class) : new Intent(mContext.getApplicationContext(), GalleryDetailActivity.class);
                            intent.putExtra("GALLERY_ID", gallery.realmGet$id());
                            stackBuilder.addNextIntentWithParentStack(intent);
                            stackBuilder.startActivities();
                            return;
                        }

                        break;
                    }
                    default : {
                        TWRNotificationOpenedHandler.this.openLauncherActivity();
                        return;
                    }
                }

                // Reached when a branch breaks without starting a screen: an empty url, an id that
                // is not positive, or the buildings type.
                TWRNotificationOpenedHandler.this.openLauncherActivity();

            } catch (Exception e) {
                e.printStackTrace();
                TWRNotificationOpenedHandler.this.openLauncherActivity();
                return;
            }
        } else {
            TWRNotificationOpenedHandler.this.openLauncherActivity();
            return;
        }
        } finally {
            realm.close();
        }
    }

    private void openLauncherActivity() {
        Log.e("Called :", "openLauncherActivity");
        Intent intent = new Intent(mContext.getApplicationContext(), SplashActivity.class);
        // NEW_TASK is needed to start an activity from a context that may not be an activity.
        // CLEAR_TOP removes any activities above an existing SplashActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void openNewEvent(int eventId, JSONObject jsonObject) {
        // A LogoutEvent is posted to subscribers before the splash screen is started for the other
        // event.
        EventBus.getDefault().post(new LogoutEvent());

        Log.e("Called :", "openNewEvent with id = " + eventId);

        Intent intent = new Intent(mContext.getApplicationContext(), SplashActivity.class);
        // Passes the target event id under NewEvent and the decoded payload, serialized back to a
        // string, under JsonObject.
        intent.putExtra("NewEvent", eventId);
        intent.putExtra("JsonObject", jsonObject.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
