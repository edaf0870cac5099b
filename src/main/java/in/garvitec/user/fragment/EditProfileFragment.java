/*
 * Shows an editable form of the participant's registration fields and sends the edited participant
 * back to the host activity. The participant JSON arrives through the fragment arguments, and the
 * form is built from the setup's custom fields shortly after the view is created. The confirm
 * button collects and validates the inputs into a body of the form {"participant": {...}}. The
 * host must implement JsonObjectInterface, whose onSendJson receives that body with a username and
 * password. Date inputs are filled through showDatePicker.
 */
package in.garvitec.user.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextInputLayout;
import in.garvitec.interfaces.JsonObjectInterface;
import in.garvitec.models.CustomField;
import in.garvitec.util.MandatoryException;
import in.garvitec.util.RegistrationUtils;
import in.garvitec.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends TWRFragment {

	private JsonObjectInterface mInterface;
	private Calendar mCalendar = Calendar.getInstance();
	private DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	private LinearLayout mContainer;
	private String mJsonString = "";
	private JSONObject mParticipant = null;
	private ArrayList<CustomField> mMains = new ArrayList<>();
	private ArrayList<CustomField> mFields = new ArrayList<>();

	@Override
	public void setArguments(Bundle arguments) {
		super.setArguments(arguments);
		if (arguments != null) {
			// If the argument is missing or is not valid JSON, mParticipant stays null, and null
			// is what loadFields passes on.
			mJsonString = arguments.getString("participant", "");
			try {
				mParticipant = new JSONObject(mJsonString);
			} catch (Exception ignore) {
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that lacks JsonObjectInterface fails at once, so later code can use
		// mInterface without a type check; the reference is cleared again on detach.
		if (!(context instanceof JsonObjectInterface)) {
			throw new IllegalStateException("Activity must implement PreRegistrationInterface.");
		}
		mInterface = (JsonObjectInterface) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.mInterface = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_edit_profile, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mContainer = view.findViewById(R.id.registrationContainer);
		AppCompatButton buttonSend = view.findViewById(R.id.buttonConfirm);
		mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		buttonSend.setOnClickListener(view1 -> createJsonBody());

		// Fields are loaded 250 ms later through a handler on the current thread's looper rather
		// than inline in this callback.
		new Handler().postDelayed(this::loadFields, 250);
	}

	private void loadFields() {
		// Both lists are cleared first so that a repeated load does not duplicate fields. Only the
		// custom fields are handed to the view builder; the main fields are kept for validation in
		// createJsonBody.
		mFields.clear();
		mMains.clear();

		mFields.addAll(mSetup.realmGet$customFields());
		mMains.addAll(mSetup.realmGet$mainFields());

		RegistrationUtils.cleanAndUpdateView(this, mContainer, mFields, mParticipant);
	}


	public void showDatePicker(final TextInputEditText editText) {
		// The dialog opens on the date already in the field, or on today if the field is empty or
		// its text does not parse as dd/MM/yyyy. The maximum selectable date is the current
		// moment, so future dates cannot be picked.
		final Calendar cal = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();

		TWRApplication.getColorByName(mActivity, "colorPrimary");

		final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		if (!TextUtils.isEmpty(editText.getText())) {
			Date date = new Date();
			try {
				date = dateFormat.parse(editText.getText().toString());
			} catch (Exception ignore) {

			}
			cal.setTimeInMillis(date.getTime());
		}

		DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so picking the third month
				// gives monthOfYear 2 and the text shows 03 in its MM part.
				cal.set(year, monthOfYear, dayOfMonth);
				editText.setText(dateFormat.format(cal.getTime()));
			}

		}, cal
				.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
				.get(Calendar.DAY_OF_MONTH));

		dialog.setCancelable(true);
		dialog.setTitle("DATE");
		DatePicker picker = dialog.getDatePicker();

		if (picker != null && maxDate != null) {
			picker.setMaxDate(maxDate.getTimeInMillis());
		}

		dialog.show();
	}

	private void createJsonBody() {
		JSONObject jsonBody = new JSONObject();
		JSONObject participantJSon = new JSONObject();
		// stays true if building the body fails anywhere
		boolean error = true;
		try {
			// The validation step starts from the mParticipant object itself, as assigned here,
			// not from a new object.
			participantJSon = mParticipant;
			boolean invalid = false;

			// A validation failure is reported by a toast and, for a MandatoryException, also by
			// an error on the offending input, which takes focus. The body is still built, but
			// invalid keeps it from being sent.
			try {
				participantJSon = RegistrationUtils.updateParticipantJson(this, participantJSon, mContainer, mMains, mFields);
			} catch (JSONException | MandatoryException e) {
				e.printStackTrace();
				invalid = true;
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
				if (e instanceof MandatoryException) {

					View view = ((MandatoryException) e).view;
					if (view instanceof TextInputEditText) {
						((TextInputEditText) view).setError(e.getLocalizedMessage());
						view.requestFocus();
					} else if (view instanceof TextInputLayout) {
						((TextInputLayout) view).setError(e.getLocalizedMessage());
						view.requestFocus();
					}

				}

			}

			participantJSon = RegistrationUtils.cleanJson(participantJSon);

			jsonBody.put("participant", participantJSon);
			// error becomes false only when validation passed and cleaning and building the body
			// threw nothing.
			error = invalid;

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!error) {
			// Empty credentials in the edited participant fall back to the USERNAME and PASSWORD
			// saved in the MAIN_SHARED preferences.
			String username = participantJSon.optString("username");
			String password = participantJSon.optString("password");
			if (TextUtils.isEmpty(username)) {
				username = Utils.getStringFromShared(mActivity, "MAIN_SHARED", "USERNAME");
			}
			if (TextUtils.isEmpty(password)) {
				password = Utils.getStringFromShared(mActivity, "MAIN_SHARED", "PASSWORD");
			}

			if ("inparrocchia".equalsIgnoreCase("hdi")) {

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.EDIT_USER_confirm);
				String finalUsername = username;
				String finalPassword = password;
				builder.setPositiveButton(R.string.capital_yes, (dialog, which) -> {
					mInterface.onSendJson(jsonBody, finalUsername, finalPassword);
					dismissDialog();
				});
				builder.setNegativeButton(R.string.capital_no, (dialog, which) -> dismissDialog());
				AlertDialog dialog = builder.create();
				dialog.show();

			} else {
				mInterface.onSendJson(jsonBody, username, password);
			}


		}

	}

}
