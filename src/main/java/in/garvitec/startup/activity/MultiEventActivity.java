/*
 * Lets the user pick an event from a list and then loads that event's setup and data. It runs
 * either in a normal flow or, when the intent's BUNDLE_FAVOURITE_FLOW extra is true, in a
 * favourite flow that sets the event as favourite and logs in again. onEventSelected starts the
 * requests, and exec chains them by action name: set-favourite, get-setup, event, then login or
 * navigation. Screen colours come from the MultiEventSetup stored in Realm for the app's company
 * UUID, re-read on each resume. onPause restores events and favourites from any remaining
 * MultiEventBackup rows and closes the screen.
 */
package in.garvitec.startup.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventBackup;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.Participant;
import in.garvitec.startup.fragment.MultiEventFragment;
import in.garvitec.startup.interfaces.MultiEventInterface;
import in.garvitec.util.Closure;
import in.garvitec.util.RequestsUtils;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;
import in.garvitec.web.activity.WebViewActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONObject;

public class MultiEventActivity extends TWRActivity implements Closure, MultiEventInterface {

    private MultiEventSetup mMultiSetup;
    private RequestsUtils<MultiEventActivity> mRequestUtils = new RequestsUtils<>();
    /**
     * Read once in onCreate; it decides both what tapping an event does and where exec goes after
     * the event loads.
     */
    boolean mIsFavouriteFlow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mForceInit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_event);
        mIsFavouriteFlow = getIntent().getBooleanExtra("BUNDLE_FAVOURITE_FLOW", false);

        if (savedInstanceState == null) {
            MultiEventFragment detailFragment = new MultiEventFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }

    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so setup changes stored while away show up in the toolbar
        // and status bar.
        mMultiSetup = getMultiSetupFromUuid();
        mToolbar.setToolbarColorsInBaseOfMultiEventSetup(mMultiSetup);
        setStatusBarColor(Color.parseColor(mMultiSetup.getColorPrimary()), Color.parseColor(mMultiSetup.getTextColorPrimary()));
    }

    @Override
    protected void onPause() {
        super.onPause();

        Realm realm = Realm.getDefaultInstance();

        RealmResults<MultiEventBackup> backups = realm.where(MultiEventBackup.class).findAll();
        ArrayList<MultiEventBackup> backupsList = new ArrayList<>(backups);

        // exec deletes all backup rows after a successful favourite-flow login, so this restore
        // runs when the screen is paused while backup rows are still stored.
        if (!backupsList.isEmpty()) { // greater than 0
            realm.beginTransaction();
            // Existing events are deleted in their own transaction before the backup copies are
            // inserted, so the list ends up holding only the backed-up events.
            realm.where(MultiEvent.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            realm.beginTransaction();
            realm.copyToRealm(MultiEvent.fromArray(backupsList));
            realm.commitTransaction();

            realm.beginTransaction();
            ArrayList<MultiEvent> favourites = MultiEvent.fromFavouritesArray(backupsList);
            // The first stored participant gets its favourites replaced by the list
            // MultiEvent.fromFavouritesArray builds from the backups, and is written back.
            Participant participant = realm.where(Participant.class).findFirst();
            participant.updateFavourites(favourites);
            realm.copyToRealm(participant);
            realm.commitTransaction();

            realm.beginTransaction();
            // Clearing the backups last keeps this restore from running again on the next pause.
            realm.where(MultiEventBackup.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            // restore the backed-up events and close this screen
            finish();
        }

        // The Realm instance is closed on both paths, whether or not backups existed.
        realm.close();
    }

    private MultiEventSetup getMultiSetupFromUuid() {
        Realm realm = Realm.getDefaultInstance();
        MultiEventSetup setup = realm.where(MultiEventSetup.class).equalTo("uuid", getString(R.string.COMPANY_UUID)).findFirst();
        // The setup is copied out of Realm so it stays readable after close; when no setup matches
        // the UUID, null is returned.
        setup = setup != null ? realm.copyFromRealm(setup) : null;
        realm.close();
        return setup;
    }

    private void showErrorMessage(String message) {
        Utils.createErrorSnackBar(MultiEventActivity.this, message);
    }

    private void showDashboard() {
        showDashboard(false);
    }

    private void showDashboard(boolean finishAfter) {
        dismiss();
        Runnable runnable = () -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            // Only the normal flow with a setup that needs no login passes true, so this screen
            // leaves the back stack; the no-argument caller keeps it.
            if (finishAfter) {
                finish();
            }
        };
        // All three navigation helpers call dismiss() and then wait 250 ms before starting the
        // next screen.
        new Handler().postDelayed(runnable, 250);
    }

    private void showDashboardClearStack() {
        dismiss();
        Runnable runnable = () -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Clearing the task makes the dashboard the only screen after a favourite-flow login,
            // so Back cannot return to this list.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        };
        new Handler().postDelayed(runnable, 250);
    }

    private void showLogin() {
        dismiss();
        Runnable runnable = () -> {
            startActivity(new Intent(this, LoginActivity.class));
        };
        new Handler().postDelayed(runnable, 250);
    }


    @Override
    public void onEventSelected(MultiEvent multiEvent, int position) {
        if (mIsFavouriteFlow) {
            // Position 0 shows the inactive-church dialog in both flows. Its positive button opens
            // the website in WebViewActivity with a "pname" header set to the event name, and its
            // negative button shares the app.
            if (position == 0) // showing info dialog
                Utils.createMaterialDialog(this,
                        getString(R.string.MULTI_EVENT_inactive_church_title),
                        getString(R.string.MULTI_EVENT_inactive_church_content),
                        getString(R.string.MULTI_EVENT_inactive_church_contact),
                        getString(R.string.MULTI_EVENT_inactive_church_share),
                        (dialog1, which) -> { // positive
                            Intent intentWebApp = new Intent(mContext, WebViewActivity.class);
                            intentWebApp.putExtra("BUNDLE_URL", getString(R.string.website_url));
                            intentWebApp.putExtra("BUNDLE_HEADER_KEY", "pname");
                            intentWebApp.putExtra("BUNDLE_HEADER_VALUE", multiEvent.getName());
                            startActivity(intentWebApp);
                        },
                        (dialog1, which) -> { // negative
                            Utils.shareApplication(MultiEventActivity.this);
                        }
                ).show();
            else {
                // The anonymous callback below needs the activity itself, since this inside it
                // would refer to the callback.
                MultiEventActivity multiEventActivity = this;
                Utils.createMaterialDialog(this,
                        getString(R.string.MULTI_EVENT_ALERT_title),
                        getString(R.string.MULTI_EVENT_ALERT_content),
                        getString(R.string.capital_yes),
                        getString(R.string.capital_no),
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog materialDialog) {
                                super.onPositive(materialDialog);
                                showProgressDialog();
                                // The favourite flow sends the set-favourite request only after
                                // the user confirms with yes.
                                mRequestUtils.invokeSetFavouriteRequest(multiEventActivity, multiEvent.getId());
                            }
                        }
                ).show();
            }
        } else {
            if (position == 0) // showing info dialog
                Utils.createMaterialDialog(this,
                        getString(R.string.MULTI_EVENT_inactive_church_title),
                        getString(R.string.MULTI_EVENT_inactive_church_content),
                        getString(R.string.MULTI_EVENT_inactive_church_contact),
                        getString(R.string.MULTI_EVENT_inactive_church_share),
                        (dialog1, which) -> { // positive
                            Intent intentWebApp = new Intent(mContext, WebViewActivity.class);
                            intentWebApp.putExtra("BUNDLE_URL", getString(R.string.website_url));
                            intentWebApp.putExtra("BUNDLE_HEADER_KEY", "pname");
                            intentWebApp.putExtra("BUNDLE_HEADER_VALUE", multiEvent.getName());
                            startActivity(intentWebApp);
                        },
                        (dialog1, which) -> { // negative
                            Utils.shareApplication(MultiEventActivity.this);
                        }
                ).show();
            else {
                // The normal flow skips the confirmation and loads the event's setup straight
                // away.
                showProgressDialog();
                mRequestUtils.invokeGetSetupRequest(this, multiEvent.getId());
            }
        }

    }

    private void showProgressDialog() {
        MaterialDialog.Builder dialog = Utils.createProgressDialog(this, null, getString(R.string.downloading_data));
        try {
            dialog.widgetColor(Color.parseColor(mMultiSetup.getColorAccent()));
        } catch (Exception e) {
        }
        mMaterialDialog = dialog
                .show();
    }

    public void exec(String action, Object object, boolean error) {
        // dismiss() runs on an error; on success it is called only in the branches that end or
        // stop the chain, not between chained requests.
        if (error) {
            dismiss();
        } else {
            if (object instanceof JSONObject) {

                JSONObject resultObject = ((JSONObject) object);
                switch (action.toLowerCase()) {
                    case "twrloginrequest":
                        String message = resultObject.optString("message");
                        int status = resultObject.optInt("status");
                        JSONObject participant = resultObject.optJSONObject("participant");
                        if (status == 200) {
                            SessionManager sessionManager = SessionManager.getInstance(this);
                            // The favourite-flow login reuses the credentials stored in shared
                            // preferences under USERNAME and PASSWORD rather than asking again.
                            String username  = sessionManager.getStringFromShared("USERNAME");
                            String password = sessionManager.getStringFromShared("PASSWORD");

                            /**
                             * Normal login successful
                             */
                            if (mRequestUtils.handleLoginRequest(this, resultObject, username, password)) {

                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // Backups are dropped once the login succeeds, so onPause keeps
                                // the new events instead of restoring the old ones.
                                realm.where(MultiEventBackup.class).findAll().deleteAllFromRealm();
                                realm.commitTransaction();
                                realm.close();

                                showDashboardClearStack();
                            }

                        } else {
                            dismiss();
                            showErrorMessage(message);
                        }
                        break;

                    case "twrgetsetuprequest":
                        // As in the login screen, a false handler result stops the chain with no
                        // further request.
                        if (mRequestUtils.handleGetSetupRequest(this, resultObject)) {
                            mRequestUtils.invokeEventRequest(this);
                        }
                        break;

                    case "twreventrequest":
                        if (mRequestUtils.handleEventRequest(this, resultObject)) {
                            if (mIsFavouriteFlow) { // this means that this event needs to be set as favourite, so i need to log in the participant

                                SessionManager sessionManager = SessionManager.getInstance(this);
                                String username  = sessionManager.getStringFromShared("USERNAME");
                                String password = sessionManager.getStringFromShared("PASSWORD");

                                mRequestUtils.invokeLoginRequest(this, username, password);
                            } else {
                                // show login if the setup requires it
                                if (mSetup == null) {
                                    // Without a loaded setup the dashboard opens and this screen
                                    // stays on the back stack; with one, its login flag picks
                                    // between the login screen and dashboard-then-finish.
                                    showDashboard();
                                } else if (mSetup.getLogin())
                                    showLogin();
                                else
                                    showDashboard(true);
                            }
                        }
                        break;

                    case "twrsetfavouriterequest":
                        JSONObject eventObj = resultObject.optJSONObject("event");
                        // A reply without an event stops the chain after dismiss(); otherwise its
                        // id starts the get-setup step.
                        if (eventObj == null) {
                            dismiss();
                            break;
                        }
                        int eventId = eventObj.optInt("id");
                        mRequestUtils.invokeGetSetupRequest(this, eventId);
                        break;
                }
            }
        }
    }

}
