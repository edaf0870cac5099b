/*
 * Builds a registration form from the setup's custom fields, filled from a participant JSON passed
 * in the arguments, and on confirm collects the entered values back into that JSON. Missing token
 * and platform entries are added, the result is wrapped under "participant", and it is sent with
 * the username and password to the host through JsonObjectInterface. Field errors are shown as a
 * toast and, for mandatory fields, on the field itself, which then takes focus.
 */
package in.garvitec.startup.fragment;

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

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.AppCompatEditText;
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

public class RegistrationFragment extends TWRFragment {
	private JsonObjectInterface mInterface;

	private LinearLayout mContainer;

	private Calendar mCalendar = Calendar.getInstance();
	/**
	 * Formats as dd/MM/yyyy; onViewCreated switches it to UTC.
	 */
	private DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	private String mJsonString = "";
	/**
	 * Stays an empty object when the argument is missing or cannot be parsed.
	 */
	private JSONObject mParticipant = new JSONObject();
	private ArrayList<CustomField> mMains = new ArrayList<>();
	private ArrayList<CustomField> mFields = new ArrayList<>();

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			// A missing key gives "", which new JSONObject rejects; the exception is swallowed and
			// mParticipant keeps its previous value.
			mJsonString = args.getString("participant", "");
			try {
				mParticipant = new JSONObject(mJsonString);
			} catch (Exception ignored) {}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof JsonObjectInterface)) {
			throw new IllegalStateException("Activity must implement PreRegistrationInterface.");
		}

		mInterface = (JsonObjectInterface) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mInterface = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_registration, container, false);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mContainer = view.findViewById(R.id.registrationContainer);
		AppCompatButton buttonConfirm = view.findViewById(R.id.buttonConfirm);

		// Formatting with this field now uses UTC; showDatePicker declares its own local
		// formatter, which uses the device time zone.
		mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		buttonConfirm.setOnClickListener((View buttonView) -> {
			createJsonBody();
		});

		// Loads the fields 250 ms later on the current thread's looper.
		new Handler().postDelayed(this::loadFields, 250);
	}

	private void loadFields() {
		// Both lists are cleared first so repeated loads do not duplicate entries.
		mFields.clear();
		mMains.clear();
		mFields.addAll(mSetup.realmGet$customFields());
		mMains.addAll(mSetup.realmGet$mainFields());

		// Only the custom fields are passed for display; the main fields are used later when the
		// JSON is built.
		RegistrationUtils.cleanAndUpdateView(this, mContainer, mFields, mParticipant);
	}

	public void showDatePicker(final TextInputEditText editText) {
		Calendar calendar = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();

		TWRApplication.getColorByName(mActivity, "colorPrimary");
		final DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

		// Preselects the date already in the field; if it cannot be parsed, the picker opens on
		// the current date.
		if (!TextUtils.isEmpty(editText.getText())) {
			Date date = new Date();
			try {
				date = mDateFormat.parse(editText.getText().toString());

			} catch (Exception e) {}
			calendar.setTimeInMillis(date.getTime());
		}

		DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
				// The picker's month is zero-based, as Calendar.set expects, so it is passed
				// unchanged.
				calendar.set(year, monthOfYear, dayOfMonth);
				editText.setText(mDateFormat.format(calendar.getTime()));
			}
		};
		DatePickerDialog dialog = new DatePickerDialog(mActivity, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setCancelable(true);
		dialog.setTitle("DATE");
		DatePicker datePicker = dialog.getDatePicker();
		if (datePicker != null && maxDate != null)
			datePicker.setMaxDate(maxDate.getTimeInMillis());
		dialog.show();
	}

	private void createJsonBody() {
		JSONObject object = new JSONObject();
		boolean hasErrors = false;
		String username = "";
		String password = "";

		try {
			// Starts from the unmodified participant, so username and password can still be read
			// if the update throws; hasErrors then blocks sending.
			JSONObject participant = mParticipant;

			try {
				participant = RegistrationUtils.updateParticipantJson(this, mParticipant, mContainer, mMains, mFields);
			} catch (JSONException | MandatoryException e) {
				hasErrors = true;
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
				if (e instanceof MandatoryException) {
					// A MandatoryException carries the view of the missing field, which gets the
					// error text and the focus.
					View view = ((MandatoryException) e).view;
					if (view instanceof AppCompatEditText) {
						((AppCompatEditText) view).setError(e.getLocalizedMessage());
						view.requestFocus();
					} else if (view instanceof TextInputLayout) {
						((TextInputLayout) view).setError(e.getLocalizedMessage());
						view.requestFocus();
					}
				}
			}

			username = participant.optString("username");
			password = participant.optString("password");
			// Token and platform are added only when absent, so values that arrived in the
			// arguments are kept.
			if (!participant.has("token"))
				participant.put("token", Utils.getPushNotificationToken(mActivity));
			if (!participant.has("platform"))
				participant.put("platform", "android");
			object.put("participant", participant);
		} catch (Exception e) {
			hasErrors = true;
			e.printStackTrace();
		}

		// Sends only when neither the field update nor the JSON building failed.
		if (!hasErrors)
			mInterface.onSendJson(object, username, password);
	}
}
