/*
 * Hosts the favourites list and switches the app to the church the user picks from it. A pick
 * shows a progress dialog and sends a setup request. exec stores the setup reply in Realm and only
 * then sends the event request, so the two requests always run in that order. When the event is
 * stored too, the dashboard is relaunched on a fresh task. Any error reply or storage failure
 * closes the dialog and leaves the user on this screen, and mSetup and the EVENT_ID shared value
 * are replaced along the way.
 */
package in.garvitec.favourites.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.favourites.fragment.FavouritesFragment;
import in.garvitec.favourites.interfaces.FavouriteInterface;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.models.Event;
import in.garvitec.models.Setup;
import in.garvitec.util.Closure;
import in.garvitec.util.JsonParser;
import in.garvitec.util.RequestsUtils;
import in.garvitec.util.Utils;

import io.realm.Realm;

import org.json.JSONObject;

public class FavouritesActivity extends TWRActivity implements Closure, FavouriteInterface {

    /**
     * One helper sends both requests; each reply comes back to exec with the request's tag.
     */
    private RequestsUtils<FavouritesActivity> mRequestUtils = new RequestsUtils<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        setToolbarTitle(R.string.FAVOURITES_title);
        setDisplayHomeAsUpEnabled();

        // After recreation the fragment manager restores the existing fragment into the container,
        // so a new one is added only when none is found and fragments don't pile up.
        FavouritesFragment f = (FavouritesFragment) mFragmentManager.findFragmentById(R.id.detail_container);
        if (f == null) {
            f = FavouritesFragment.newInstance();
            mFragmentManager
                    .beginTransaction()
                    .replace(R.id.detail_container, f)
                    .commit();
        }
    }

    /**
     * Starts the setup-then-event chain; the dialog opened here stays until exec closes it or
     * launches the dashboard.
     */
    private void switchCurrentChurch(int churchId) {
        showProgressDialog();
        mRequestUtils.invokeGetSetupRequest(this, churchId);
    }

    /**
     * Closes the dialog first, then waits 250 ms before starting the dashboard. CLEAR_TASK with
     * NEW_TASK drops the whole back stack, this activity included, so Back cannot return here.
     */
    private void showDashboardClearStack() {
        dismiss();
        Runnable mLaunchTask = () -> {
            final Intent i = new Intent(this, DashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        };

        final Handler mHandler = new Handler();
        mHandler.postDelayed(mLaunchTask, 250);
    }


    /**
     * Tints the dialog with the setup's accent colour; any failure reading or parsing that colour
     * keeps the builder's default tint.
     */
    private void showProgressDialog() {
        MaterialDialog.Builder builder = Utils.createProgressDialog(this, null, getString(R.string.downloading_data));
        try {
            builder.widgetColor(Color.parseColor(mSetup.getColorByName("colorAccent").realmGet$color()));
        } catch (Exception e) {
            /* ignore */
        }

        mMaterialDialog = builder.show();
    }

    @Override
    public void onFavouriteSelected(int churchId) {
        switchCurrentChurch(churchId);
    }

    /**
     * Receives both request replies; the tag is lowercased before matching, so
     * "TWRGetSetupRequest" and "twrgetsetuprequest" take the same branch.
     */
    @Override
    public void exec(String tag, Object result, boolean error) {

        if (error) {
            dismiss();
        } else if (result instanceof JSONObject) {

            switch (tag.toLowerCase()) {

                case "twrgetsetuprequest":

                    final JSONObject setupJson = (JSONObject) result;

                    // Old Setup rows are deleted in the same transaction as the new setup, so they
                    // are kept if parsing the new setup below throws.
                    Realm initRealm = Realm.getDefaultInstance();
                    boolean setupStored = false;

                    try {

                        initRealm.beginTransaction();
                        initRealm.where(Setup.class).findAll().deleteAllFromRealm();

                        // The setup is read from the reply's "setup" object and parsed into the
                        // open transaction before the commit.
                        mSetup = Setup.fromJSON(setupJson.optJSONObject("setup"));
                        JsonParser.parseSetupJson(this, mSetup, initRealm);


                        initRealm.commitTransaction();
                        // Stores the new EVENT_ID once its setup is stored. FavouritesFragment
                        // compares favourites against it to decide which church is current.
                        Utils.setSharedValue(this, "MAIN_SHARED", "EVENT_ID", mSetup.realmGet$id());
                        setupStored = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The transaction is cancelled only if still open. If the commit succeeded
                        // but storing EVENT_ID threw, there is nothing to cancel, yet setupStored
                        // stays false and the dialog is closed.
                        if (initRealm.isInTransaction()) {
                            initRealm.cancelTransaction();
                        }
                    } finally {
                        // Closing in finally releases this Realm instance on every path, success
                        // or failure.
                        initRealm.close();
                        // The event request follows only a setup that was stored; otherwise the
                        // dialog is closed and the user stays here.
                        if (setupStored) {
                            mRequestUtils.invokeEventRequest(FavouritesActivity.this);
                        } else {
                            dismiss();
                        }
                    }

                    break;

                case "twreventrequest":

                    final JSONObject obj = (JSONObject) result;

                    Realm realm = Realm.getDefaultInstance();
                    boolean eventStored = false;

                    try {

                        realm.beginTransaction();
                        // Events are cleared in the same transaction, the same way as Setup above.
                        realm.where(Event.class).findAll().deleteAllFromRealm();

                        // An "update" object takes precedence over "event": its nested event is
                        // stored and deleteObjects is applied to it. If neither key is present,
                        // the Events are deleted, nothing is added, and the reply still counts as
                        // stored.
                        JSONObject eventJson = obj.optJSONObject("event");
                        JSONObject update = obj.optJSONObject("update");

                        if (update != null) {
                            JSONObject event = update.optJSONObject("event");
                            realm.copyToRealmOrUpdate(new Event(event));

                            JsonParser.parseEventJson(this, event, realm);
                            JsonParser.deleteObjects(this, update, realm);
                        } else if (eventJson != null) {

                            realm.copyToRealmOrUpdate(new Event(eventJson));
                            JsonParser.parseEventJson(this, eventJson, realm);
                        }

                        realm.commitTransaction();
                        // Set only after the commit, so any throw above leads to the dismiss
                        // branch below.
                        eventStored = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                    } finally {
                        realm.close();
                        // The dashboard is relaunched only when the event was stored; otherwise
                        // the dialog is closed and the user stays here.
                        if (eventStored) {
                            showDashboardClearStack();
                        } else {
                            dismiss();
                        }
                    }

                    break;

            }
        }

    }
}
