/*
 * Lets the user ask for a password reset by email. The header gets a vertical gradient from the
 * app's primary color, the field's error clears on each edit, and the logo hides while the
 * keyboard is open. The send button rejects an empty email; otherwise it passes the text to the
 * host activity.
 */
package in.garvitec.startup.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.LogoView;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.startup.interfaces.ForgotPasswordInterface;
import in.garvitec.util.KeyboardUtils;
import in.garvitec.util.ViewUtils;

public class ForgotPasswordFragment extends TWRFragment {

    /**
     * Host activity callback; it is set at attach, cleared at detach, and must be present when the
     * send button is pressed.
     */
    private ForgotPasswordInterface mInterface;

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

        if (context instanceof ForgotPasswordInterface) {
            mInterface = (ForgotPasswordInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement ForgotPasswordInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogoView logo = view.findViewById(R.id.logo);
        TextInputEditText email = view.findViewById(R.id.email);
        AppCompatButton button = view.findViewById(R.id.buttonSend);
        View headerBackground = view.findViewById(R.id.headerBackground);

        //Setup header background gradient from the primary color
        Integer primaryColor = TWRApplication.getColorByName(mActivity, "colorPrimary");
        if (primaryColor == null) {
            primaryColor = getResources().getColor(R.color.colorPrimary);
        }

        // Lays 0x66 alpha black (102 of 255, about 40%) over the primary color, so the gradient
        // darkens toward the bottom.
        int afterColor = ColorUtils.compositeColors(Color.parseColor("#66000000"), primaryColor);
        int[] colors = new int[2];

        colors[0] = primaryColor;
        colors[1] = afterColor;

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0f);
        headerBackground.setBackground(gradientDrawable);

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown on the field's parent input layout.
                ViewUtils.setErrorOnParentLayout(getView(), R.id.emailInputLayout, null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        button.setOnClickListener(v -> {
            // The button is marked activated while a request is sent, and checkEmail resets it
            // when validation fails.
            v.setActivated(true);
            checkEmail(v, email);
        });

        //Hide the logo while the keyboard is shown
        KeyboardUtils.addKeyboardToggleListener(getActivity(), isShowing -> logo.setVisibility(isShowing ? View.GONE : View.VISIBLE));
    }

    private void checkEmail(View view, TextInputEditText email) {
        String emailString = email.getText().toString();

        // Only emptiness is checked here; any non-empty text is passed on unchanged.
        if (TextUtils.isEmpty(emailString)) {
            ViewUtils.setErrorOnParentLayout(getView(), R.id.emailInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.email)));
            view.setActivated(false);
            return;
        }

        mInterface.onForgotPassword(emailString);
    }
}
