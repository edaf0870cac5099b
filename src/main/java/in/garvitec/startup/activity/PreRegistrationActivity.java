/*
 * Checks an attendee's username and password with the server before full registration.
 * onCheckAttendee sends the credentials and keeps the password. exec reads the reply and, on
 * status 200 with a participant, opens RegistrationActivity with that participant as a JSON string
 * and closes this screen.
 */
package in.garvitec.startup.activity;

import android.content.Intent;
import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.interfaces.PreRegistrationInterface;
import in.garvitec.requests.TWRAttendeeCheckRequest;
import in.garvitec.startup.fragment.PreRegistrationFragment;
import in.garvitec.util.Closure;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PreRegistrationActivity extends TWRActivity implements Closure, PreRegistrationInterface {

    private TWRAttendeeCheckRequest mRequest;
    /**
     * The typed password, later copied into the participant JSON passed to registration.
     */
    private String mPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setDisplayHomeAsUpEnabled();
        if (savedInstanceState == null) {
            PreRegistrationFragment detailFragment = new PreRegistrationFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }
    }

    private void showErrorMessage(String message) {
        // Errors go out as an ErrorEvent on the default EventBus instead of a snackbar, and the
        // Next button's activated state is reset.
        EventBus.getDefault().post(new ErrorEvent(message));
        ((AppCompatButton) findViewById(R.id.buttonNext)).setActivated(false);
    }

    @Override
    public void exec(String action, Object object, boolean error) {
        dismiss();
        if (!error && object instanceof JSONObject) {
            JSONObject resultObject = ((JSONObject) object);
            String message = resultObject.optString("message");
            // A missing status reads as 0, so it is treated as a failure.
            int status = resultObject.optInt("status");
            JSONObject participant = resultObject.optJSONObject("participant");
            if (status != 200) {
                showErrorMessage(message);
            } else {
                // A status 200 reply without a participant does nothing beyond dismiss().
                if (participant != null) {
                    try {
                        // The password from onCheckAttendee is added to the participant, so
                        // RegistrationActivity receives it inside the "participant" extra.
                        participant.put("password", mPassword);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this, RegistrationActivity.class);
                    intent.putExtra("participant", participant.toString());
                    startActivity(intent);
                    // Finishing here means Back from registration skips the check screen.
                    finish();
                }
            }
        }
    }

    @Override
    public void onCheckAttendee(String username, String password) {
        mPassword = password;
        mMaterialDialog = Utils.createProgressDialog(this, null, getString(R.string.sending_data)).show();
        // Body shape: {"participant":{"username":...,"password":...}}; a build failure is logged
        // and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject participantJsonObject = new JSONObject();
            participantJsonObject.put("username", username);
            participantJsonObject.put("password", password);
            jsonObject.put("participant", participantJsonObject);
        } catch (Exception e) {
            TWRLog.e(e);
        }
        // The request object is created on the first check and reused on every later one.
        if (mRequest == null) {
            mRequest = new TWRAttendeeCheckRequest(this);
        }
        mRequest.run(this, jsonObject, String.valueOf(Utils.getEventIdFromShared(this)), Utils.getLanguageCode());
    }
}
