/*
 * Hosts the registration form fragment, sends the participant JSON it produces to the server, and
 * turns the reply into a login session. onSendJson shows a progress dialog, keeps the credentials
 * in fields and starts the request, with this activity as the callback. exec gets the reply and
 * dismisses the dialog. On a 200 status it saves the session and the participant, updates the
 * posts tile badge in one Realm transaction, then opens the dashboard after a delay. Any other
 * status, or a failure while storing, shows an error and deactivates the confirm button.
 */
package in.garvitec.startup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.interfaces.JsonObjectInterface;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.models.Participant;
import in.garvitec.models.Tile;
import in.garvitec.requests.TWRParticipantRegistrationRequest;
import in.garvitec.startup.fragment.RegistrationFragment;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegistrationActivity extends TWRActivity implements Closure, JsonObjectInterface {

    /**
     * Credentials captured in onSendJson and read later in exec when the reply arrives; they stay
     * empty until a form has been sent.
     */
    private String mUsername = "", mPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setDisplayHomeAsUpEnabled();
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            RegistrationFragment fragment = new RegistrationFragment();
            // The launching intent's extras are handed to the fragment unchanged as its arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    private void showDashboard() {
        Runnable runnable = () -> {
            Intent intent = new Intent(RegistrationActivity.this, DashboardActivity.class);
            // Clearing the task leaves the dashboard as the only activity, so back cannot return
            // to registration.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        };
        // The start is delayed by 1000 ms on the looper of the calling thread, after the success
        // snackbar has been created.
        new Handler().postDelayed(runnable, 1000);
    }

    private void showErrorMessage(String message) {
        // The error text goes out on the default EventBus for any subscriber to display; the
        // confirm button is then set not activated.
        EventBus.getDefault().post(new ErrorEvent(message));
        AppCompatButton button = findViewById(R.id.buttonConfirm);
        button.setActivated(false);
    }

    @Override
    public void onSendJson(JSONObject jsonObject, String username, String password) {
        // The dialog is kept in the inherited field so exec can dismiss it whatever the reply is.
        mMaterialDialog = Utils.createProgressDialog(this, null,
                getString(R.string.sending_data)).show();
        mUsername = username;
        mPassword = password;
        // The request's extra parameters are the stored event id as a string and the current
        // language code.
        new TWRParticipantRegistrationRequest(this).run(this, jsonObject,
                new Object[]{String.valueOf(Utils.getEventIdFromShared(this)), Utils.getLanguageCode()});
    }

    @Override
    public void exec(String methodName, Object object, boolean isError) {
        // A reply that arrives while the activity is finishing is dropped, so no dialog, snackbar
        // or navigation is attempted on a closing screen.
        if (!isFinishing()) {
            try {
                // Any exception from dismissing is swallowed so the reply is still processed.
                mMaterialDialog.dismiss();
            } catch (Exception ignored) {
            }
            // Replies flagged as errors, or that are not JSONObjects, produce no message here.
            if (!isError) {
                if (object instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) object;
                    if (methodName.equalsIgnoreCase("TWRParticipantRegistrationRequest")) {
                        String message = jsonObject.optString("message");
                        int status = jsonObject.optInt("status");
                        JSONObject jsonObjectPart = jsonObject.optJSONObject("participant");
                        // The status is read from the JSON body; a missing status reads as 0 and
                        // takes the error branch with the server's message.
                        if (status == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // If "participant" is absent, jsonObjectPart is null and this line
                                // throws, which the catch below turns into an error message.
                                SessionManager.getInstance(this).createLoginSession(jsonObjectPart.toString(), mUsername, mPassword);
                                Participant participant = new Participant(jsonObjectPart);
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(participant);
                                // The posts tile of the current event is updated in the same
                                // transaction, so its badge commits together with the participant.
                                Tile tile = realm.where(Tile.class)
                                        .equalTo("setupId", Utils.getEventIdFromShared(this))
                                        .equalTo("feature", "posts")
                                        .findFirst();
                                if (tile != null)
                                    tile.setBadge(participant.realmGet$postsToTead());
                                realm.commitTransaction();
                                realm.close();
                                Utils.createSnackBar(this, message);
                                showDashboard();
                            } catch (Exception exception) {
                                // Only reached on failure: an open transaction is rolled back and
                                // the instance closed, unless the success path had already closed
                                // it.
                                if (!realm.isClosed()) {
                                    if (realm.isInTransaction())
                                        realm.cancelTransaction();
                                    realm.close();
                                }
                                showErrorMessage(exception.getMessage());
                            }
                        } else {
                            showErrorMessage(message);
                        }
                    }
                }
            }
        }
    }

}
