/*
 * Runs the login screen and, after a successful sign-in, loads the chosen event's setup and data
 * before opening the dashboard. onLogin sends the credentials, and exec receives every request
 * result by action name and chains the next request. For status 206 a church chooser leads to
 * set-favourite, get-setup, event and a second login with the stored credentials. Only a status
 * 200 login that handleLoginRequest accepts ends the chain, with a snackbar whose callback opens
 * the dashboard.
 */
package in.garvitec.startup.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tapadoo.alerter.Alert;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.FavoriteChurchDialog;
import in.garvitec.interfaces.LoginInterface;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.startup.fragment.LoginFragment;
import in.garvitec.util.Closure;
import in.garvitec.util.RequestsUtils;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends TWRActivity implements Closure, LoginInterface {

    /**
     * Credentials from the last onLogin, kept so the login can be repeated once a newly chosen
     * event has been loaded.
     */
    private String mUsername = "";
    private String mPassword = "";
    private Alert mAlert = null;
    private RequestsUtils<LoginActivity> mRequestUtils = new RequestsUtils<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the inherited onCreate
        // runs.
        mForceInit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            LoginFragment detailFragment = new LoginFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }
    }

    private void showDashboard() {
        Runnable runnable = () -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Clearing the task leaves the dashboard as the only screen, so Back cannot return to
            // login.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        };
        new Handler().postDelayed(runnable, 500);
    }

    private void showErrorMessage(String message) {
        // Besides the snackbar, the sign-in button's activated state is reset to false.
        Utils.createErrorSnackBar(LoginActivity.this, message);
        ((AppCompatButton) findViewById(R.id.buttonSignIn)).setActivated(false);
    }

    private void showProgressDialog() {
        MaterialDialog.Builder dialog = Utils.createProgressDialog(this, null, getString(R.string.downloading_data));
        try {
            // The accent colour comes from the loaded setup; a missing colour, a null setup or an
            // unparsable string is swallowed and the dialog keeps its default colour.
            dialog.widgetColor(Color.parseColor(mSetup.getColorByName("colorAccent").getColor()));
        } catch (Exception e) {
        }
        mMaterialDialog = dialog
                .show();
    }

    @Override
    public void onLogin(String username, String password) {
        mMaterialDialog = Utils.createProgressDialog(this, null, getString(R.string.sending_data)).show();
        mUsername = username;
        mPassword = password;
        mRequestUtils.invokeLoginRequest(this, username, password);
    }

    @Override
    public void onRegister() {
        // Setups without full registration go through the attendee check in
        // PreRegistrationActivity first.
        if (!mSetup.getFullRegistration()) {
            startActivity(new Intent(this, PreRegistrationActivity.class));
        } else {
            startActivity(new Intent(this, RegistrationActivity.class));
        }

    }

    @Override
    public void onForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    public void exec(String action, Object object, boolean error) {
        dismiss();
        if (!error && object instanceof JSONObject) {

            JSONObject resultObject = ((JSONObject) object);
            // Actions are matched in lower case, so any casing of a request name reaches its
            // branch; unknown names are ignored.
            switch (action.toLowerCase()) {
                case "twrloginrequest":
                    String message = resultObject.optString("message");
                    // A missing status reads as 0 and so falls into the error branch below.
                    int status = resultObject.optInt("status");
                    JSONObject participant = resultObject.optJSONObject("participant");

                    if (status == 206) { // caso in cui c'è bisogno di scegliere la favorite church
                        JSONArray events = participant.optJSONArray("favorites");
                        ArrayList<String> eventNames = new ArrayList<>();
                        ArrayList<Integer> eventIds = new ArrayList<>();
                        // eventIds and eventNames are filled in step, so position i in the
                        // dialog's list maps to eventIds.get(i).
                        for (int i = 0; i < events.length(); i++) {
                            try {
                                eventIds.add(events.getJSONObject(i).optInt("id"));
                                eventNames.add(events.getJSONObject(i).optString("name"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The first listener stores the session and sets the event saved in shared
                        // preferences as favourite. The second does nothing. The item listener
                        // stores the session and loads the setup of the tapped church. Both
                        // non-empty paths continue in the request chain below.
                        FavoriteChurchDialog favoriteChurchDialog = new FavoriteChurchDialog(eventNames,
                                view -> {
                                    showProgressDialog();
                                    try {
                                        SessionManager sessionManager = SessionManager.getInstance(this);
                                        // The session is stored before the follow-up request; if
                                        // storing fails an error snackbar is shown but the request
                                        // still goes out.
                                        sessionManager.createLoginSession(participant.toString(), mUsername, mPassword);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Utils.createErrorSnackBar(this, getString(R.string.general_error));
                                    }
                                    mRequestUtils.invokeSetFavouriteRequest(this, Utils.getEventIdFromShared(this));
                                },
                                view -> {
                                },
                                (parent, view, position, id) -> {
                                    showProgressDialog();
                                    try {
                                        SessionManager sessionManager = SessionManager.getInstance(this);
                                        sessionManager.createLoginSession(participant.toString(), mUsername, mPassword);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Utils.createErrorSnackBar(this, getString(R.string.general_error));
                                    }
                                    // Tapping the third name, for example, loads the setup for
                                    // eventIds.get(2).
                                    mRequestUtils.invokeGetSetupRequest(this, eventIds.get(position));
                                });

                        favoriteChurchDialog.show(getSupportFragmentManager(), "churchNames");
                    } else if (status == 200) {
                        //ok
                        if (mRequestUtils.handleLoginRequest(this, resultObject, mUsername, mPassword)) {
                            // showDashboard is handed to the snackbar as its callback, so the
                            // dashboard opens only through it.
                            mAlert = Utils.createSnackBar(this, message, 1000, this::showDashboard);
                        }
                    } else {
                        showErrorMessage(message);
                    }
                    break;

                case "twrgetsetuprequest":
                    // Each handle call gates the next step: a false result stops the chain here
                    // with no further request.
                    if (mRequestUtils.handleGetSetupRequest(this, resultObject)) {
                        mRequestUtils.invokeEventRequest(this);
                    }
                    break;

                case "twreventrequest":
                    if (mRequestUtils.handleEventRequest(this, resultObject)) {
                        // After the event loads, the login is sent again with the credentials from
                        // onLogin; its status 200 reply ends the chain at the dashboard.
                        mRequestUtils.invokeLoginRequest(this, mUsername, mPassword);
                    }
                    break;

                case "twrsetfavouriterequest":
                    // The favourite response names the event to load, and its id starts the
                    // get-setup step.
                    JSONObject eventObj = resultObject.optJSONObject("event");
                    int eventId = eventObj.optInt("id");
                    mRequestUtils.invokeGetSetupRequest(this, eventId);
                    break;
            }
        }
    }
}
