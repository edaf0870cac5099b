/*
 * Shows a certification entry form for the current event, with the event image as a header, and
 * sends the filled-in form to the host activity as a JSON body. The setup's certification fields
 * are copied into mFields, and CertificationUtils builds the form views from them and later reads
 * them back into JSON. Results of object searches arrive through exec and become the suggestions
 * in the field tagged "obj_key". A certification passed under "BUNDLE_CONTENT" prefills the form
 * and is saved and restored with the instance state. The host must implement
 * CertificationInterface, which receives both history requests and the finished entry.
 */
package in.garvitec.certifications.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.certifications.interfaces.CertificationInterface;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.AutoCompleteTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Certification;
import in.garvitec.objects.CustomObject;
import in.garvitec.objects.ParticipantCertification;
import in.garvitec.requests.TWRBaseRequest;
import in.garvitec.requests.TWRObjectSearchRequest;
import in.garvitec.util.CertificationUtils;
import in.garvitec.util.Closure;
import in.garvitec.util.MandatoryException;
import in.garvitec.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificationFragment extends TWRFragment implements Closure, View.OnClickListener {

    /**
     * Request in flight; onPause and onStop cancel whatever was last stored through setRequest.
     */
    private TWRBaseRequest mRequest;
    private LinearLayout mContainer;
    private RelativeLayout mLoaderContainer;
    private CertificationInterface mInterface = null;

    // Used for manage date & time
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Set to UTC in onViewCreated, so dates formatted or parsed through getDateFormat use UTC
     * rather than the device zone.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    // Runnable for hiding loader
    private Runnable mRunnable = null;
    private Handler mHandler = new Handler();

    // Temp data holder
    private String mTitle = "";
    private ParticipantCertification mCertification = null;
    /**
     * Form definition copied from the setup; it is reused by disableForm and by the confirm check,
     * so it must match the views in mContainer.
     */
    private ArrayList<Certification> mFields = new ArrayList<>();
    private CustomObject mCustomObject = null;
    /**
     * Latest object search results, kept in the same order as mKeyList.
     */
    private ArrayList<CustomObject> mList = new ArrayList<>();
    /**
     * Suggestions for the "obj_key" field; it starts with one default key and exec replaces it
     * with the search result keys.
     */
    private String[] mKeyList = new String[]{};
    /**
     * Selected attachment; a File takes precedence over a Uri when both are set.
     */
    private File mTmpFile = null;
    private Uri mTmpFileUri = null;
    /**
     * True only until the first search response, so the prefilled certification picks its matching
     * object once and later searches leave mCustomObject as it is.
     */
    private boolean mFirstEdit = true;
    private ImageView mImageView = null;

    @Override
    public void setArguments(Bundle extras) {
        super.setArguments(extras);
        if (extras != null) {
            mTitle = extras.getString("TITLE", "");
            Serializable bundleContent = extras.getSerializable("BUNDLE_CONTENT");
            if (bundleContent instanceof ParticipantCertification) {
                mCertification = (ParticipantCertification) bundleContent;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TITLE", mTitle);
        outState.putSerializable("BUNDLE_CONTENT", mCertification);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved certification replaces the one from the arguments, so the
        // menu decision below sees the restored state.
        if (savedInstanceState != null) {
            Serializable bundleContent = savedInstanceState.getSerializable("BUNDLE_CONTENT");
            if (bundleContent instanceof ParticipantCertification) {
                mCertification = (ParticipantCertification) bundleContent;
            }
        }

        // Options menu only when not editing an existing certification
        if (mCertification == null)
            setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CertificationInterface) {
            mInterface = ((CertificationInterface) context);
        } else {
            throw new IllegalStateException("Activity must implement CertificationInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Remove all pending runnables for loading
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
        // Cancelling a missing or finished request may throw, and that exception is ignored so
        // leaving the screen still completes.
        try {
            mRequest.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remove all pending runnables for loading
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
        try {
            mRequest.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_certification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("TITLE", getString(R.string.MENU_certifications));
            Serializable bundleContent = savedInstanceState.getSerializable("BUNDLE_CONTENT");
            if (bundleContent instanceof ParticipantCertification) {
                mCertification = (ParticipantCertification) bundleContent;
            }
        }

        initEvent();
        setToolbarTitle(mTitle);
        setDisplayHomeAsUpEnabled();

        mLoaderContainer = view.findViewById(R.id.loaderContainer);
        mContainer = view.findViewById(R.id.formContainer);
        AppCompatButton mButtonConfirm = view.findViewById(R.id.buttonConfirm);
        AppCompatButton mButtonHistory = view.findViewById(R.id.buttonShowHistory);

        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mButtonConfirm.setOnClickListener(this);
        mButtonHistory.setOnClickListener(this);

        String dKey = getString(R.string.CERTIFICATION_default_obj_key);
        if (Utils.getEventIdFromShared(mActivity) == 28 && "inparrocchia".equalsIgnoreCase("hdi")) {
            dKey = "hdi";
        } else if (Utils.getEventIdFromShared(mActivity) == 29 && "inparrocchia".equalsIgnoreCase("hdi")) {
            dKey = "#";
        }
        // Until the first search answer arrives, the key suggestions hold only this default key.
        mKeyList = new String[]{dKey};

        loadEventImage(view);
    }

    /**
     * The setup's info image is used first, and the event's original image is the fallback; the
     * loader stays visible until Glide reports success or failure. loadFields runs right away
     * without waiting for the image.
     */
    private void loadEventImage(View view) {
        mImageView = view.findViewById(R.id.imageView);

        showLoading(true);
        String urlToUse = mSetup.realmGet$infoSetup().realmGet$image();
        if (TextUtils.isEmpty(urlToUse) && mEvent.realmGet$image() != null) {
            urlToUse = mEvent.realmGet$image().realmGet$original();
        }
        // Try to load event image
        if (!TextUtils.isEmpty(urlToUse)) {
            Glide
                    .with(this)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder))
                    .load(urlToUse)
                    .into(new BitmapImageViewTarget(mImageView) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            mImageView.setImageBitmap(bitmap);
                            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            showLoading(false);
                            // The bitmap is set and center-cropped before the base target handles
                            // it, so the crop applies to the loaded image.
                            super.onResourceReady(bitmap, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showLoading(false);
                        }
                    });

        } else {
            showLoading(false);
        }

        loadFields();
    }

    private void loadFields() {
        // Clearing before adding keeps repeated calls from duplicating fields; CertificationUtils
        // then rebuilds the form and fills it from mCertification when one is present.
        mFields.clear();
        mFields.addAll(mSetup.realmGet$certificationFields());
        CertificationUtils.cleanAndUpdateView(this, mContainer, mFields, mCertification);
    }

    /**
     * Opens a date picker for editText that is limited to min and to the earlier of max and now.
     * The picker starts on the date already typed in the field, or on today.
     */
    public void showDatePicker(final TextInputEditText editText, Date min, Date max) {
        final Calendar mSelectedCalendar = Calendar.getInstance();
        Calendar mMinCalendar = Calendar.getInstance();
        mMinCalendar.setTime(min);
        Calendar mMaxCalendar = Calendar.getInstance();

        Date maxTmp = max;
        // For example, with max a year ahead the upper limit becomes now, and with max yesterday
        // it stays at yesterday.
        if (max.getTime() < mSelectedCalendar.getTimeInMillis()) {
            maxTmp = max;
        } else {
            maxTmp = mSelectedCalendar.getTime();
        }
        mMaxCalendar.setTime(maxTmp);

        TWRApplication.getColorByName(mActivity, "colorPrimary");
        // A separate formatter in the device default zone, which differs from the UTC mDateFormat.
        DateFormat mSelectedCalendarFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        if (!TextUtils.isEmpty(editText.getText())) {
            Date parsed = new Date();
            try {
                // If the text cannot be parsed, parsed keeps its initial value of now, so the
                // picker opens on today.
                parsed = mSelectedCalendarFormat.parse(editText.getText().toString());
            } catch (Exception e) {
            }
            mSelectedCalendar.setTimeInMillis(parsed.getTime());
        }

        DatePickerDialog mDatePickerDialog = new DatePickerDialog(
                mActivity,
                new DatePickerDialog.OnDateSetListener() { // 0 = gennaio
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The listener writes the chosen day back into the field in the same
                        // dd/MM/yyyy pattern that is parsed above.
                        mSelectedCalendar.set(year, month, dayOfMonth);
                        editText.setText(mSelectedCalendarFormat.format(mSelectedCalendar.getTime()));
                    }
                },
                mSelectedCalendar.get(Calendar.YEAR),
                mSelectedCalendar.get(Calendar.MONTH),
                mSelectedCalendar.get(Calendar.DATE));
        mDatePickerDialog.setCancelable(true);
        mDatePickerDialog.setTitle("DATE");

        final DatePicker datePicker = mDatePickerDialog.getDatePicker();

        if (datePicker != null) {
            if (mMinCalendar != null)
                datePicker.setMinDate(mMinCalendar.getTimeInMillis());
            if (mMaxCalendar != null)
                datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        }

        mDatePickerDialog.show();
    }

    /**
     * Needs mCustomObject to be set; it puts the object's label into the "obj_label" field and its
     * options into the dropdown of the "obj_option" field.
     */
    public void bindViewInBaseOfCustomObject() {
        View v = getView();
        String[] tmp = new String[mCustomObject.options.size()];
        String[] array = mCustomObject.options.toArray(tmp);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, array);
        TextInputEditText edittext = v.findViewWithTag("obj_label");
        View autocompltext = v.findViewWithTag("obj_option");
        if (edittext != null) {
            edittext.setText(mCustomObject.label);
        }
        if (autocompltext instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) autocompltext).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Showing is immediate. Hiding is delayed by 250 ms and then moves focus into the key field,
     * so the form is filled before the user sees it.
     */
    public void showLoading(boolean show) {
        // View is null so don't try to do anything
        if (getView() == null) {
            return;
        }
        if (show) {
            mLoaderContainer.setVisibility(View.VISIBLE);
        } else {
            mRunnable = () -> {
                mLoaderContainer.setVisibility(View.GONE);
                focusOnKeyWithDefault();
            };
            // A new handler is created for each hide, and onPause and onStop remove mRunnable from
            // whichever handler was stored last.
            mHandler = new Handler();
            mHandler.postDelayed(mRunnable, 250);
        }
    }

    /**
     * After another 200 ms, fills the "obj_key" field with the default key, or with the key of the
     * certification being edited. It places the cursor at the end and clicks the field so its
     * suggestions can open.
     */
    private void focusOnKeyWithDefault() {
        try {
            Runnable mRunnable2 = () -> {
                View v = getView();
                if (v == null) {
                    return;
                }
                AutoCompleteTextView ac_tx_view = v.findViewWithTag("obj_key");
                String dKey = getString(R.string.CERTIFICATION_default_obj_key);
                if (Utils.getEventIdFromShared(mActivity) == 28 && "inparrocchia".equalsIgnoreCase("hdi")) {
                    dKey = "hdi";
                } else if (Utils.getEventIdFromShared(mActivity) == 29 && "inparrocchia".equalsIgnoreCase("hdi")) {
                    dKey = "#";
                }
                if (mCertification != null) {
                    dKey = mCertification.obj_key;
                }
                ac_tx_view.setText(dKey);
                ac_tx_view.setSelection(dKey.length());
                ac_tx_view.performClick();
            };
            new Handler().postDelayed(mRunnable2, 200);
        } catch (Exception e) {
        }
    }

    /**
     * The no-argument form clears both the File and the Uri, which blanks the file label.
     */
    public void onFileSelection() {
        mTmpFile = null;
        mTmpFileUri = null;
        updateFileView();
    }

    public void onFileSelection(File file) {
        mTmpFile = file;
        updateFileView();
    }

    public void onFileSelection(Uri uri) {
        mTmpFileUri = uri;
        updateFileView();
    }

    /**
     * Shows only the last path segment, for example "/storage/docs/cert.pdf" becomes "cert.pdf".
     * The label is cleared when no file is selected, and nothing happens if the form has no
     * "help#pdf" view.
     */
    private void updateFileView() {
        View v = getView();
        boolean empty = mTmpFile == null && mTmpFileUri == null;
        TextView tx_view = v.findViewWithTag("help#pdf");
        if (tx_view != null) {
            String filePath = "";
            if (empty) {
                tx_view.setText("");
                return;
            }
            if (mTmpFile != null) {
                filePath = mTmpFile.getAbsolutePath();
            } else if (mTmpFileUri != null) {
                filePath = mTmpFileUri.getPath();
            }
            int start = filePath.lastIndexOf("/");
            String file = filePath.substring(start + 1);
            tx_view.setText(getString(R.string.file_name, file));
        }
    }

    public void disableForm() {
        // Uses the same field list the form was built from, so it covers exactly the views made in
        // loadFields.
        CertificationUtils.disableView(mContainer, mFields);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_certifications, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history menu item does the same as the history button and is ignored while no host
        // is attached.
        switch (item.getItemId()) {
            case R.id.menu_participant_history:
                if (mInterface != null) {
                    mInterface.onShowHistory();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public DateFormat getDateFormat() {
        return mDateFormat;
    }

    /**
     * The request stored here is the one onPause and onStop try to cancel.
     */
    public void setRequest(TWRBaseRequest request) {
        mRequest = request;
    }

    public TWRBaseRequest getRequest() {
        return mRequest;
    }

    public ArrayList<CustomObject> getList() {
        return mList;
    }

    public String[] getKeys() {
        return mKeyList;
    }

    public CustomObject getCustomObject() {
        return mCustomObject;
    }

    public void setCustomObject(CustomObject customObject) {
        mCustomObject = customObject;
    }

    public File getTempFile() {
        return mTmpFile;
    }

    public Uri getTempFileUri() {
        return mTmpFileUri;
    }

    @Override
    public void exec(String request, Object answer, boolean isError) {
        // Activity is null so don't do anything
        if (getActivity() == null) {
            return;
        }
        try {
            // Any progress dialog is closed before the answer is handled, whatever its outcome.
            dismissDialog();
        } catch (Exception e) {
        }
        if (request.equalsIgnoreCase("TWRObjectSearchRequest") && answer instanceof JSONObject) {
            JSONArray response = ((JSONObject) answer).optJSONArray("output");
            mList.clear();
            mList.addAll(TWRObjectSearchRequest.parseJsonResponse(response));
            // An empty result still replaces mKeyList, but the adapter below is attached only when
            // at least one key exists, so the field keeps its previous suggestions.
            mKeyList = new String[mList.size()];
            int i = 0;
            for (CustomObject obj : mList) {
                mKeyList[i] = obj.key;
                i++;
                if (mFirstEdit) {
                    if (mCertification != null && mCertification.obj_key.equalsIgnoreCase(obj.key)) {
                        mCustomObject = obj;
                    }
                }
            }
            mFirstEdit = false;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, mKeyList);
            if (mKeyList.length > 0) {
                try {
                    // Failures to find or cast the key field are ignored, so a view that is gone
                    // or built differently does not crash the callback.
                    AutoCompleteTextView view = (AutoCompleteTextView) getView().findViewWithTag("obj_key");
                    view.setAdapter(adapter);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonShowHistory:
                if (mInterface != null) {
                    mInterface.onShowHistory();
                }
                break;
            case R.id.buttonConfirm:
                // Confirming is refused once the current time has reached the maximum of any field
                // keyed "date", for example when that maximum is today at midnight and it is now
                // noon.
                Calendar now = Calendar.getInstance();
                for (Certification c : mFields) {
                    if (c.realmGet$key().equalsIgnoreCase("date")) {
                        Date max = c.realmGet$max();
                        if (now.getTimeInMillis() >= max.getTime()) {
                            Utils.createErrorSnackBar(mActivity, getString(R.string.ERROR_contest_finished));
                            return;
                        }
                    }
                }
                JSONObject body = null;
                try {
                    // A MandatoryException carries a message that is shown to the user as is, and
                    // a JSON error stops the submit without a message.
                    body = CertificationUtils.createJsonBody(this, mContainer, mFields, mCertification);
                } catch (MandatoryException e) {
                    Utils.createErrorSnackBar(mActivity, e.getMessage());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Only a non-empty body is handed to the host, so a form that yields no values
                // sends nothing.
                if (body != null && body.length() > 0) {
                    mInterface.sendHistoryEntry(body);
                }
                break;
        }
    }
}
