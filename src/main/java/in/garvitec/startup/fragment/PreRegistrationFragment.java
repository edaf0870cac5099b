/*
 * Collects a username, a password and its confirmation, clears each field's error as soon as it is
 * edited, and on Next validates all three before passing the credentials to the host activity. The
 * host must implement PreRegistrationInterface, which is checked when the fragment attaches and
 * dropped when it detaches.
 */
package in.garvitec.startup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.interfaces.PreRegistrationInterface;
import in.garvitec.util.ViewUtils;

public class PreRegistrationFragment extends TWRFragment {
	/**
	 * Host callback, set in onAttach and null after onDetach.
	 */
	private PreRegistrationInterface mInterface;

	public PreRegistrationFragment() {
		mInterface = null;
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
		// Fails at once when attached to a host that cannot receive the credentials.
		if (!(context instanceof PreRegistrationInterface))
			throw new IllegalStateException("Activity must implement PreRegistrationInterface.");

		mInterface = (PreRegistrationInterface) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mInterface = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_pre_registration, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextInputEditText username = view.findViewById(R.id.username);
		TextInputEditText password = view.findViewById(R.id.password);
		TextInputEditText passwordConfirmation = view.findViewById(R.id.passwordConfirmation);

		AppCompatButton buttonNext = view.findViewById(R.id.buttonNext);

		username.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit clears this field's error on its parent layout, found through the
				// fragment's root view, so a message disappears once the user starts correcting
				// it.
				ViewUtils.setErrorOnParentLayout(getView(), R.id.usernameInputLayout, null);
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordInputLayout, null);
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		passwordConfirmation.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordConfirmationInputLayout, null);
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		buttonNext.setOnClickListener((View buttonView) -> {
			// The button is left activated whatever the validation result.
			buttonView.setActivated(true);
			checkData(username, password, passwordConfirmation);
		});
	}

	/**
	 * Runs every check instead of stopping at the first, so all faulty fields show their error
	 * together.
	 */
	private void checkData(TextInputEditText username, TextInputEditText password, TextInputEditText passwordConfirmation) {
		boolean hasErrors = false;

		if (TextUtils.isEmpty(username.getText())) {
			hasErrors = true;
			ViewUtils.setErrorOnParentLayout(getView(), R.id.usernameInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.username)));
		}

		if (TextUtils.isEmpty(password.getText())) {
			hasErrors = true;
			ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.password)));
		}

		if (TextUtils.isEmpty(passwordConfirmation.getText())) {
			hasErrors = true;
			ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordConfirmationInputLayout, getString(R.string.ERROR_mandatory_field, getString(R.string.password_confirmation)));
		}

		// A later error replaces an earlier one on the same layout: an empty confirmation with
		// password "abc" shows the mismatch message, not the mandatory one. Two empty fields pass
		// this check but were already flagged above.
		if (!passwordConfirmation.getText().toString().equals(password.getText().toString())) {
			hasErrors = true;
			ViewUtils.setErrorOnParentLayout(getView(), R.id.passwordConfirmationInputLayout, getString(R.string.ERROR_password_mismatch, getString(R.string.password), getString(R.string.password_confirmation)));
		}

		// Sends the raw text only when no check failed.
		if (!hasErrors)
			mInterface.onCheckAttendee(username.getText().toString(), password.getText().toString());
	}
}
