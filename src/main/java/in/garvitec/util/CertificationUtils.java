package in.garvitec.util;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;

import in.garvitec.R;
import in.garvitec.certifications.fragment.CertificationFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.AutoCompleteTextView;
import in.garvitec.customviews.CheckBox;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextInputLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Certification;
import in.garvitec.objects.CustomObject;
import in.garvitec.objects.ParticipantCertification;
import in.garvitec.requests.TWRObjectSearchRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds, reads and locks the certification form of CertificationFragment from the setup's
 * certification fields. Each visible field gets one input, tagged with the field key:
 * "date" (picked from a calendar), "obj_key" (searched in the object catalogue), "obj_label"
 * (filled from the chosen object unless free text), "obj_option" (the object's options),
 * "obj_amount" (a number), "checkbox", "pdf" (a file chosen on the device, its name shown in the
 * view tagged "help#pdf"); any other key gets a text input.
 */
public class CertificationUtils {

    /**
     * Empties the container and the chosen file, then adds the inputs in field index order, filled
     * from certification when one is being updated.
     */
    public static void cleanAndUpdateView(CertificationFragment fragment, LinearLayout container,
                                          ArrayList<Certification> fields, ParticipantCertification certification) {
        container.removeAllViews();
        fragment.onFileSelection();

        Collections.sort(fields, (a, b) -> Integer.compare(a.realmGet$index(), b.realmGet$index()));

        for (Certification field : fields) {
            if (!field.realmGet$visible()) {
                continue;
            }
            String key = field.realmGet$key();
            String value = certification != null ? certification.getValueByFieldKey(key) : "";

            View view;
            switch (key) {
                case "date":
                    view = createDateField(fragment, field, value);
                    break;
                case "obj_key":
                    view = createKeyField(fragment, field, value);
                    break;
                case "obj_option":
                    view = createOptionField(fragment, field, value);
                    break;
                case "checkbox":
                    view = createCheckBox(fragment, field, value);
                    break;
                case "pdf":
                    view = createFileField(fragment, field, certification);
                    break;
                default:
                    view = createTextField(fragment, field, value);
                    break;
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(fragment.getActivity(), 8);
            container.addView(view, params);
        }
    }

    /**
     * Reads the visible fields into the body sent to OBJECT_HISTORY: one entry per key (numbers
     * for obj_amount and numeric fields, "true"/"false" for checkbox, the chosen file as Base64 in
     * "pdf" with its name in "pdf_name"), plus "id" when an entry is updated.
     *
     * @throws MandatoryException for the first mandatory field left empty, with its message and view
     */
    public static JSONObject createJsonBody(CertificationFragment fragment, LinearLayout container,
                                            ArrayList<Certification> fields, ParticipantCertification certification)
            throws MandatoryException, JSONException {
        JSONObject body = new JSONObject();
        if (certification != null) {
            body.put("id", certification.id);
        }

        for (Certification field : fields) {
            if (!field.realmGet$visible()) {
                continue;
            }
            String key = field.realmGet$key();
            View view = container.findViewWithTag(key);
            String mandatoryMessage = fragment.getString(R.string.ERROR_mandatory_field, field.realmGet$label());

            if (key.equals("checkbox")) {
                boolean checked = view instanceof CheckBox && ((CheckBox) view).isChecked();
                if (field.realmGet$mandatory() && !checked) {
                    throw new MandatoryException(mandatoryMessage, view);
                }
                body.put(key, String.valueOf(checked));
            } else if (key.equals("pdf")) {
                // An entry being updated keeps its stored file when no new one is chosen.
                boolean chosen = fragment.getTempFile() != null || fragment.getTempFileUri() != null;
                boolean stored = certification != null && !TextUtils.isEmpty(certification.pdf_url);
                if (!chosen) {
                    if (field.realmGet$mandatory() && !stored) {
                        throw new MandatoryException(mandatoryMessage, view);
                    }
                    continue;
                }
                putFile(fragment, body);
                if (!body.has("pdf") && field.realmGet$mandatory() && !stored) {
                    throw new MandatoryException(mandatoryMessage, view);
                }
            } else {
                String value = view instanceof android.widget.TextView
                        ? ((android.widget.TextView) view).getText().toString().trim() : "";
                if (TextUtils.isEmpty(value)) {
                    if (field.realmGet$mandatory()) {
                        throw new MandatoryException(mandatoryMessage, view);
                    }
                    continue;
                }
                if (key.equals("obj_amount") || field.realmGet$numeric()) {
                    try {
                        body.put(key, Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        body.put(key, value);
                    }
                } else {
                    body.put(key, value);
                }
            }
        }
        return body;
    }

    /**
     * Locks every input of the form (after a successful send), the file button included.
     */
    public static void disableView(LinearLayout container, ArrayList<Certification> fields) {
        for (Certification field : fields) {
            View view = container.findViewWithTag(field.realmGet$key());
            if (view != null) {
                view.setEnabled(false);
                view.setFocusable(false);
            }
        }
    }

    private static View createTextField(CertificationFragment fragment, Certification field, String value) {
        Context context = fragment.getActivity();
        TextInputEditText editText = new TextInputEditText(context);
        editText.setTag(field.realmGet$key());
        editText.setSingleLine(true);

        if (field.realmGet$key().equals("obj_amount") || field.realmGet$numeric()) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // A new entry counts one object unless the user says otherwise.
            if (TextUtils.isEmpty(value) && field.realmGet$key().equals("obj_amount")) {
                value = "1";
            }
        }
        editText.setText(value);

        // The label of the chosen object fills obj_label; typing it is allowed only for free text.
        if (field.realmGet$key().equals("obj_label") && !field.realmGet$freeText()) {
            editText.setFocusable(false);
            editText.setKeyListener(null);
        }
        return wrap(context, field, editText);
    }

    private static View createDateField(CertificationFragment fragment, Certification field, String value) {
        Context context = fragment.getActivity();
        TextInputEditText editText = new TextInputEditText(context);
        editText.setTag(field.realmGet$key());
        editText.setFocusable(false);
        editText.setKeyListener(null);
        // A new entry starts at today, in the fragment's dd/MM/yyyy format.
        editText.setText(!TextUtils.isEmpty(value) ? value
                : fragment.getDateFormat().format(fragment.getCalendar().getTime()));
        editText.setOnClickListener(v -> fragment.showDatePicker(editText, field.realmGet$min(), field.realmGet$max()));
        return wrap(context, field, editText);
    }

    /**
     * Every change of the key text searches the catalogue (the previous search is cancelled); the
     * answer reaches the fragment, which offers the found keys. Picking one binds its object.
     */
    private static View createKeyField(CertificationFragment fragment, Certification field, String value) {
        FragmentActivity activity = fragment.getActivity();
        AutoCompleteTextView keyView = new AutoCompleteTextView(activity);
        keyView.setTag(field.realmGet$key());
        keyView.setSingleLine(true);
        keyView.setThreshold(1);
        keyView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, fragment.getKeys()));
        keyView.setText(value);

        keyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    return;
                }
                if (fragment.getRequest() != null) {
                    fragment.getRequest().cancel();
                }
                TWRObjectSearchRequest request = new TWRObjectSearchRequest(activity);
                fragment.setRequest(request);
                request.run(fragment, String.valueOf(Utils.getEventIdFromShared(activity)), s.toString(),
                        Utils.getLanguageCode());
            }
        });

        keyView.setOnItemClickListener((parent, view, position, id) -> {
            String key = String.valueOf(parent.getItemAtPosition(position));
            for (CustomObject object : fragment.getList()) {
                if (object.key.equalsIgnoreCase(key)) {
                    fragment.setCustomObject(object);
                    fragment.bindViewInBaseOfCustomObject();
                    break;
                }
            }
        });
        keyView.setOnClickListener(v -> keyView.showDropDown());
        return wrap(activity, field, keyView);
    }

    /**
     * The options come from the chosen object (CertificationFragment.bindViewInBaseOfCustomObject);
     * without free text an option can only be picked, not typed.
     */
    private static View createOptionField(CertificationFragment fragment, Certification field, String value) {
        Context context = fragment.getActivity();
        AutoCompleteTextView optionView = new AutoCompleteTextView(context);
        optionView.setTag(field.realmGet$key());
        optionView.setSingleLine(true);
        optionView.setThreshold(1);
        optionView.setText(value);
        if (!field.realmGet$freeText()) {
            optionView.setKeyListener(null);
        }
        // Set after the key listener, which would otherwise make the view unclickable again.
        optionView.setOnClickListener(v -> optionView.showDropDown());
        return wrap(context, field, optionView);
    }

    private static View createCheckBox(CertificationFragment fragment, Certification field, String value) {
        CheckBox checkBox = new CheckBox(fragment.getActivity());
        checkBox.setTag(field.realmGet$key());
        checkBox.setText(label(field));
        checkBox.setChecked("true".equalsIgnoreCase(value) || "1".equals(value));
        return checkBox;
    }

    /**
     * A button that opens the device's file chooser (png, jpg, pdf; the host activity receives the
     * file) and, below it, the name of the chosen or stored file.
     */
    private static View createFileField(CertificationFragment fragment, Certification field,
                                        ParticipantCertification certification) {
        FragmentActivity activity = fragment.getActivity();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        AppCompatButton button = new AppCompatButton(activity);
        button.setTag(field.realmGet$key());
        button.setText(label(field));
        button.setOnClickListener(v -> {
            FileChooserDialog.Builder builder = Utils.createFileChooserDialog(activity);
            if (builder != null) {
                builder.show(activity);
            }
        });
        layout.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView fileName = new TextView(activity);
        fileName.setTag("help#pdf");
        if (certification != null && !TextUtils.isEmpty(certification.getFileName())) {
            fileName.setText(fragment.getString(R.string.file_name, certification.getFileName()));
        }
        layout.addView(fileName, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View wrap(Context context, Certification field, View editText) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint(label(field));
        layout.addView(editText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Mandatory fields are marked with "*", as in the registration form.
     */
    private static String label(Certification field) {
        return field.realmGet$mandatory() ? field.realmGet$label() + "*" : field.realmGet$label();
    }

    private static void putFile(CertificationFragment fragment, JSONObject body) throws JSONException {
        File file = fragment.getTempFile();
        Uri uri = fragment.getTempFileUri();
        String name = file != null ? file.getName() : uri.getLastPathSegment();
        try (InputStream input = file != null ? new FileInputStream(file)
                : fragment.getActivity().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            body.put("pdf", Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP));
            body.put("pdf_name", name);
        } catch (IOException e) {
            // An unreadable file is left out; the caller decides whether the entry can go without it.
            e.printStackTrace();
        }
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
