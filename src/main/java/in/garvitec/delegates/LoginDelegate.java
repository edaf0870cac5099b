package in.garvitec.delegates;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRActivity;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.models.Setup;
import in.garvitec.startup.fragment.LoginFragment;
import in.garvitec.util.KeyboardUtils;
import in.garvitec.util.ViewUtils;

/**
 * Binds the views of the login screen for LoginFragment. Both layouts (fragment_login_basic and
 * fragment_login_custom) hold the credential fields and the sign-in, register and forgot-password
 * buttons; the custom one adds a header behind the logo, coloured from the setup.
 */
public class LoginDelegate {

    public static void bindView(TWRActivity activity, LoginFragment fragment, View view, Setup setup) {
        TextInputEditText username = view.findViewById(R.id.username);
        TextInputEditText password = view.findViewById(R.id.password);
        AppCompatButton buttonSignIn = view.findViewById(R.id.buttonSignIn);
        View buttonRegister = view.findViewById(R.id.buttonRegister);
        View buttonForgotPassword = view.findViewById(R.id.buttonForgotPassword);

        // Typing in a field clears the error shown under it.
        clearErrorOnEdit(fragment, username, R.id.usernameInputLayout);
        clearErrorOnEdit(fragment, password, R.id.passwordInputLayout);

        // The button stays activated while the login runs; LoginFragment.checkLogin resets it on a
        // validation error and LoginActivity on a refused login.
        buttonSignIn.setOnClickListener(v -> {
            v.setActivated(true);
            fragment.checkLogin(v, username, password);
        });

        // Registration is offered only when the setup allows it.
        buttonRegister.setVisibility(setup.realmGet$registration() ? View.VISIBLE : View.GONE);
        buttonRegister.setOnClickListener(v -> fragment.getCallback().onRegister());
        buttonForgotPassword.setOnClickListener(v -> fragment.getCallback().onForgotPassword());

        View headerBackground = view.findViewById(R.id.headerBackground);
        if (headerBackground != null) {
            bindHeader(activity, view, headerBackground);
        }
    }

    /**
     * The header runs from the primary colour down to that colour darkened by 40% black, and its
     * logo hides while the keyboard is shown.
     */
    private static void bindHeader(TWRActivity activity, View view, View headerBackground) {
        Integer primaryColor = TWRApplication.getColorByName(activity, "colorPrimary");
        if (primaryColor == null) {
            primaryColor = activity.getResources().getColor(R.color.colorPrimary);
        }
        int afterColor = ColorUtils.compositeColors(Color.parseColor("#66000000"), primaryColor);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{primaryColor, afterColor});
        gradientDrawable.setCornerRadius(0f);
        headerBackground.setBackground(gradientDrawable);

        View logo = view.findViewById(R.id.logo);
        if (logo != null) {
            KeyboardUtils.addKeyboardToggleListener(activity, isShowing -> logo.setVisibility(isShowing ? View.GONE : View.VISIBLE));
        }
    }

    private static void clearErrorOnEdit(LoginFragment fragment, TextInputEditText editText, int layoutId) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ViewUtils.setErrorOnParentLayout(fragment.getView(), layoutId, null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
}
