/*
 * Shows the login form and validates it. The layout depends on the setup's login type: "custom",
 * in any case, selects the custom layout and any other value the basic one. LoginDelegate binds
 * the views. checkLogin sends the username and password to the host activity only when both are
 * non-empty.
 */
package in.garvitec.startup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.delegates.LoginDelegate;
import in.garvitec.interfaces.LoginInterface;
import in.garvitec.util.ViewUtils;

public class LoginFragment extends TWRFragment {

    private LoginInterface mCallback;

    public LoginFragment() {
        mCallback = null;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginInterface) {
            mCallback = (LoginInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement LoginInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initSetup runs first because the layout choice reads mSetup's login type.
        initSetup();

        if (mSetup.realmGet$login_type().equalsIgnoreCase("custom")) {
            return inflater.inflate(R.layout.fragment_login_custom, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_login_basic, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginDelegate.bindView(mActivity, this, view, mSetup);
    }

    /**
     * Both fields are always checked, so both errors can show at once. An error deactivates the
     * button; otherwise the credentials go to the callback, which is set only while the fragment
     * is attached.
     */
    public void checkLogin(View view, TextInputEditText username, TextInputEditText password) {
        String usernameString = username.getText().toString();
        String passwordString = password.getText().toString();
        boolean error = false;

        if (TextUtils.isEmpty(usernameString)) {
            ViewUtils.setErrorOnParentLayout(getView(), R.id.usernameInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.username)));
            error = true;
        }

        if (TextUtils.isEmpty(passwordString)) {
            ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.password)));
            error = true;
        }

        if (error) {
            view.setActivated(false);
        } else {
            mCallback.onLogin(usernameString, passwordString);
        }
    }

    /**
     * Exposes the attached callback, which is null before attach and after detach.
     */
    public LoginInterface getCallback() {
        return mCallback;
    }
}
