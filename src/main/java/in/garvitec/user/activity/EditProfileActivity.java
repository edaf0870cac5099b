/*
 * Hosts EditProfileFragment and carries out the profile update. onSendJson, the
 * JsonObjectInterface callback, keeps the new credentials, shows a progress dialog and runs
 * TWRUserUpdateRequest, whose outcome returns through exec. On success the credentials are written
 * under both MAIN_SHARED and LOGIN_SHARED, and RESULT_OK is set. The activity then finishes one
 * second later, while a back press returns RESULT_CANCELED.
 */
package in.garvitec.user.activity;

import android.os.Bundle;
import android.os.Handler;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRActivity;
import in.garvitec.interfaces.JsonObjectInterface;
import in.garvitec.requests.TWRUserUpdateRequest;
import in.garvitec.user.fragment.EditProfileFragment;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class EditProfileActivity extends TWRActivity implements Closure, JsonObjectInterface {

    /**
     * The credentials are held between onSendJson and exec so they are saved only after the update
     * response arrives.
     */
    private String mUsername;
    private String mPassword;
    private Handler mHandler = new Handler();
    /**
     * Holds the pending delayed finish so that onStop can cancel it.
     */
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        if (savedInstanceState == null) {
            EditProfileFragment fragment = new EditProfileFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args);

            mFragmentManager.beginTransaction().replace(R.id.detail_container,fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.MENU_edit_profile));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onStop() {
        // If the activity stops within the one-second window, the delayed finish is removed and
        // does not run later.
        if(mRunnable!=null)
            mHandler.removeCallbacks(mRunnable);

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // A back press sets RESULT_CANCELED, including during the delay after a successful update,
        // and this replaces the RESULT_OK set earlier.
        setResult(RESULT_CANCELED);
        supportFinishAfterTransition();
    }

    @Override
    public void onSendJson(JSONObject json, String username, String password) {

        mUsername = username;
        mPassword = password;

        mMaterialDialog = Utils.createProgressDialog(EditProfileActivity.this,null,getString(R.string.sending_data)).show();

        // The extra arguments sent with the JSON are the stored event id, converted to a string,
        // and the current language code.
        new TWRUserUpdateRequest(EditProfileActivity.this)
                .run(EditProfileActivity.this,json,new Object[]{String.valueOf(Utils.getEventIdFromShared(EditProfileActivity.this)),Utils.getLanguageCode()});
    }

    @Override
    public void exec(String requestName, Object responseObject, boolean isError) {

        // Responses that arrive while another activity is in front are dropped entirely: the
        // dialog stays open and no credentials are saved.
        if(!(TWRApplication.getActiveActivity() instanceof EditProfileActivity))
            return;

        // dismiss can throw if the dialog or its window is already gone, so the exception is
        // ignored and result handling continues.
        try {
            mMaterialDialog.dismiss();
        } catch (Exception ex) {
        }

        // On error, only the progress dialog is closed. No credentials are stored, and the form
        // stays open.
        if(isError)
            return;

        // Credentials are saved only for this request name with a JSONObject body; any other
        // response is ignored.
        if (requestName.equalsIgnoreCase("TWRUserUpdateRequest") && responseObject instanceof JSONObject) {

            // Show the response message and save the new credentials
            Utils.createSnackBar(EditProfileActivity.this,((JSONObject)responseObject).optString("message"));
            Utils.setSharedValue(EditProfileActivity.this,"MAIN_SHARED","USERNAME",mUsername);
            Utils.setSharedValue(EditProfileActivity.this,"MAIN_SHARED","PASSWORD",mPassword);
            Utils.setSharedValue(EditProfileActivity.this,"LOGIN_SHARED","USERNAME",mUsername);
            Utils.setSharedValue(EditProfileActivity.this,"LOGIN_SHARED","PASSWORD",mPassword);

            setResult(RESULT_OK);
            mRunnable = () -> EditProfileActivity.this.finish();
            // The 1000 ms delay keeps the snackbar visible before finish returns RESULT_OK to
            // ProfileActivity.
            mHandler.postDelayed(mRunnable,1000);
        }

    }

}
