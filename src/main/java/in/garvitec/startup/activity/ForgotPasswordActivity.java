/*
 * Hosts the forgot-password form in a fragment and sends the entered email to the server.
 * onForgotPassword builds the request body and starts the request with this activity as its
 * Closure. exec later receives the response and shows its message as a plain or error snackbar.
 */
package in.garvitec.startup.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.requests.TWRForgotPasswordRequest;
import in.garvitec.startup.fragment.ForgotPasswordFragment;
import in.garvitec.startup.interfaces.ForgotPasswordInterface;
import in.garvitec.util.Closure;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class ForgotPasswordActivity extends TWRActivity implements Closure, ForgotPasswordInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        setDisplayHomeAsUpEnabled();
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, so adding again would stack two.
        if (savedInstanceState == null) {
            ForgotPasswordFragment detailFragment = new ForgotPasswordFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbarTitle("");
    }

    @Override
    public void onForgotPassword(String email) {
        mMaterialDialog = Utils.createProgressDialog(this, null, getString(R.string.sending_data)).show();
        JSONObject jsonObject = new JSONObject();
        // The body has the shape {"participant":{"email":...}}; if building it throws, the error
        // is logged and the request still goes out with whatever was put.
        try {
            JSONObject participantJsonObject = new JSONObject();
            participantJsonObject.put("email", email);
            jsonObject.put("participant", participantJsonObject);
        } catch (Exception e) {
            TWRLog.e(e);
        }
        new TWRForgotPasswordRequest(this).run(this, jsonObject, String.valueOf(Utils.getEventIdFromShared(this)), Utils.getLanguageCode());
    }

    public void exec(String action, Object object, boolean error) {
        dismiss();
        if (!error && object instanceof JSONObject) {
            JSONObject resultObject = ((JSONObject) object);
            String message = resultObject.optString("message");
            // A missing status counts as 200, so a reply with only a message is shown as success;
            // a reply with status 404, for example, takes the error snackbar.
            int status = resultObject.optInt("status", 200);
            if (status != 200) {
                Utils.createErrorSnackBar(this, message);
            } else {
                Utils.createSnackBar(this, message);
            }
        }
    }
}
