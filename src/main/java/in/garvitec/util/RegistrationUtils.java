/*
 * Builds a form of input rows from a list of CustomField definitions, then reads that form back
 * into a participant JSON object, checking each value. cleanAndUpdateView picks a layout for each
 * field type and fills it from the participant JSON, looking first at a top-level key and then in
 * the "custom_fields" array. It tags each input view with its CustomField, so
 * updateParticipantJson can find the view again with findViewWithTag. updateParticipantJson throws
 * MandatoryException at the first empty mandatory value or bad phone or email. Otherwise it writes
 * each value either as a top-level key or into "custom_fields". An avatar row keeps the picked
 * image as a Base64 string in its add button's tag, and the read-back step turns that string into
 * a data URI.
 */
package in.garvitec.util;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.marchinram.rxgallery.RxGallery;
import com.master.permissionhelper.PermissionHelper;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatSpinner;
import in.garvitec.customviews.CircleImageView;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.HelpBlock;
import in.garvitec.customviews.SwitchCompat;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextInputLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.CustomField;
import in.garvitec.models.Setup;
import in.garvitec.startup.fragment.RegistrationFragment;
import in.garvitec.user.fragment.EditProfileFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds only static methods and no fields. The view tags set while building the form are
 * the only link between building it and reading it back.
 */
public class RegistrationUtils {
    /**
     * The participantJson argument may be null; every field then starts empty, or on registration
     * from its prefill. One row is added per field, in list order. Whether a row is shown,
     * prefilled or locked depends on whether the caller is a RegistrationFragment or an
     * EditProfileFragment.
     */
    public static void cleanAndUpdateView(TWRFragment fragment, LinearLayout container, ArrayList<CustomField> customFieldArrayList,
                                          JSONObject participantJson) {

        // Old rows are removed first. Otherwise a second call would add duplicate rows, and their
        // tags would also match during read-back.
        container.removeAllViews();

        final FragmentActivity activity = fragment.getActivity();
        // The registration and full_registration flags of setup decide below whether the username
        // and password rows are locked.
        Setup setup = fragment.getSetup();

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        for (CustomField customField : customFieldArrayList) {

            // An unrecognised type falls back to the plain text layout through the default branch
            // of getLayoutFromType.
            int layoutId = getLayoutFromType(customField.realmGet$fieldType());

            // The row is inflated with attachToRoot set to false, so it gets the container's
            // layout params. It is added only at the end, after its visibility has been decided.
            View listItem = inflater.inflate(layoutId, container, false);

            // The value is "" when participantJson is null or the key is found nowhere, so later
            // checks can use TextUtils.isEmpty.
            final String value = getValueInParticipantWithKey(participantJson, customField.realmGet$key());

            // These five types use layouts with the same view ids: textInputLayout, inputEditText
            // and helpBlock. That lets one branch fill all of them.
            if (layoutId == R.layout.list_item_registration_text || layoutId == R.layout.list_item_registration_longtext ||
                    layoutId == R.layout.list_item_registration_number ||
                    layoutId == R.layout.list_item_registration_email || layoutId == R.layout.list_item_registration_phone) {

                final TextInputLayout textInputLayout = listItem.findViewById(R.id.textInputLayout);
                TextInputEditText inputEditText = listItem.findViewById(R.id.inputEditText);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String hint = customField.realmGet$value();
                // The mandatory flag is a string, and only exactly "1" adds the marker. For
                // example, the label "City" becomes the hint "City*".
                if (customField.realmGet$mandatory().equals("1")) {
                    hint += "*";
                }
                textInputLayout.setHint(hint);

                inputEditText.setText(value);

                // The CustomField object itself is the tag. findViewWithTag compares tags with
                // equals, so read-back must pass CustomField objects equal to these.
                inputEditText.setTag(customField);
                // The wrapping layout gets a separate string tag, "layout#" plus the key.
                // Validation uses it to show its error on the layout rather than on the bare edit
                // text.
                textInputLayout.setTag("layout#" + customField.realmGet$key());


                // The help text is HTML. When it is empty, the block is hidden instead of leaving
                // a blank gap under the field.
                if (!TextUtils.isEmpty(customField.realmGet$helpBlock())) {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                    }
                } else {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setVisibility(View.GONE);
                    }
                }

                // LinkMovementMethod makes links in the HTML help text tappable, and they are
                // shown in the theme's colorAccent.
                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                // The prefill is used only on registration and only when the participant has no
                // stored value. For example, a stored value of "" with the prefill "Italy" shows
                // "Italy". Profile editing always shows the stored value.
                if (fragment instanceof RegistrationFragment) {
                    if (TextUtils.isEmpty(value)) {
                        inputEditText.setText(customField.realmGet$prefill());
                    }
                }

                // In registration mode without full registration, the username is shown but
                // locked. It is made non-focusable and also disabled.
                if (setup.realmGet$registration() && !setup.realmGet$full_registration() && customField.realmGet$key().equalsIgnoreCase("username")) {
                    inputEditText.setFocusable(false);
                    inputEditText.setFocusableInTouchMode(false);
                    inputEditText.setEnabled(false);
                }

                // A profile edit can lock the field further when its editable flag is off.
                setFieldAsNonEnabled(fragment, setup, customField, inputEditText);



            } else if (layoutId == R.layout.list_item_registration_password) {

                // The password row has two boxes, but only the first is tagged with the
                // CustomField. Read-back therefore finds the confirmation box by its id, not by
                // its tag.
                TextInputLayout passwordTextInputLayout = listItem.findViewById(R.id.passwordInputLayout);
                TextInputLayout passwordConfirmationTextInputLayout = listItem.findViewById(R.id.passwordConfirmationInputLayout);
                TextInputEditText passwordInputEditText = listItem.findViewById(R.id.passwordEditText);
                TextInputEditText passwordConfirmationEditText = listItem.findViewById(R.id.passwordConfirmationEditText);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String hint = customField.realmGet$value();
                if (customField.realmGet$mandatory().equals("1")) {
                    hint += "*";
                }

                // Both boxes start with the password kept in shared preferences under
                // "MAIN_SHARED" and "PASSWORD". They stay equal until the user edits one of them.
                String password = Utils.getStringFromShared(listItem.getContext(), "MAIN_SHARED", "PASSWORD");

                passwordTextInputLayout.setHint(hint);
                // The confirmation hint always gets "*", whatever the field's mandatory flag says.
                passwordConfirmationTextInputLayout.setHint(String.format("%1$s*", container.getResources().getString(R.string.password_confirmation)));

                passwordInputEditText.setText(password);
                passwordConfirmationEditText.setText(password);

                passwordInputEditText.setTag(customField);
                passwordTextInputLayout.setTag("layout#" + customField.realmGet$key());


                if (!TextUtils.isEmpty(customField.realmGet$helpBlock())) {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                    }
                } else {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setVisibility(View.GONE);
                    }
                }

                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                // When locked in registration mode, both boxes show the password from the
                // participant JSON on a registration screen, replacing the value from shared
                // preferences.
                if (setup.realmGet$registration() && !setup.realmGet$full_registration() && customField.realmGet$key().equalsIgnoreCase("password")) {
                    passwordInputEditText.setFocusable(false);
                    passwordInputEditText.setFocusableInTouchMode(false);
                    passwordInputEditText.setEnabled(false);

                    passwordConfirmationEditText.setFocusable(false);
                    passwordConfirmationEditText.setFocusableInTouchMode(false);
                    passwordConfirmationEditText.setEnabled(false);

                    if (fragment instanceof RegistrationFragment) {
                        String valuePassword = getValueInParticipantWithKey(participantJson, customField.realmGet$key());
                        passwordInputEditText.setText(valuePassword);
                        passwordConfirmationEditText.setText(valuePassword);
                    }
                }

                // Both boxes go through the editable check, so in a profile edit neither can be
                // changed on its own.
                setFieldAsNonEnabled(fragment, setup, customField, passwordInputEditText);
                setFieldAsNonEnabled(fragment, setup, customField, passwordConfirmationEditText);

            } else if (layoutId == R.layout.list_item_registration_date) {

                // The date row uses the same view ids as the text rows. It differs only in its
                // prefill rule and in its tap handler.
                TextInputLayout textInputLayout = listItem.findViewById(R.id.textInputLayout);
                TextInputEditText inputEditText = listItem.findViewById(R.id.inputEditText);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String hint = customField.realmGet$value();
                if (customField.realmGet$mandatory().equals("1")) {
                    hint += "*";
                }

                textInputLayout.setHint(hint);

                inputEditText.setText(value);

                inputEditText.setTag(customField);
                textInputLayout.setTag("layout#" + customField.realmGet$key());


                if (!TextUtils.isEmpty(customField.realmGet$helpBlock())) {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                    }
                } else {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setVisibility(View.GONE);
                    }
                }

                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                // A prefill is copied only when Utils.parseDateTimeFromFormat returns non-null for
                // it with the dd/MM/yyyy pattern. Otherwise the box stays empty.
                if (fragment instanceof RegistrationFragment && TextUtils.isEmpty(value)) {
                    if (Utils.parseDateTimeFromFormat(customField.realmGet$prefill(), "dd/MM/yyyy", true, false) != null) {
                        inputEditText.setText(customField.realmGet$prefill());
                    }
                }

                // Tapping the box opens the owning fragment's date picker, which receives this
                // edit text to fill. Callers of any other type get no picker.
                if (fragment instanceof RegistrationFragment) {
                    inputEditText.setOnClickListener(v -> ((RegistrationFragment) fragment).showDatePicker(inputEditText));
                } else if (fragment instanceof EditProfileFragment) {
                    inputEditText.setOnClickListener(v -> ((EditProfileFragment) fragment).showDatePicker(inputEditText));
                }

                setFieldAsNonEnabled(fragment, setup, customField, inputEditText);

            } else if (layoutId == R.layout.list_item_registration_select) {

                // The select row shows its label as item 0 of the spinner instead of in the
                // separate text view.
                AppCompatSpinner spinner = listItem.findViewById(R.id.spinner);
                TextView textView = listItem.findViewById(R.id.textView);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String text = customField.realmGet$value();

                if (customField.realmGet$mandatory().equals("1")) {
                    text += "*";
                }

                textView.setText(text);
                // The text view is filled but hidden, because the spinner's first item already
                // shows the label.
                textView.setVisibility(View.GONE);


                // Position 0 of the spinner is the field label, options start at 1
                int index = 0;
                // A stored value is matched against the options case-sensitively, and a prefill is
                // matched case-insensitively. The loop does not stop early, so the last match
                // wins, and no match leaves the label selected. For example, options S, M and L
                // with the value "M" give index 2.
                if (!TextUtils.isEmpty(value)) {
                    for (int i = 0; i < customField.realmGet$options().size(); i++) {
                        if (customField.realmGet$options().get(i).realmGet$value().equals(value)) {
                            index = i + 1;
                        }
                    }
                } else if (!TextUtils.isEmpty(customField.realmGet$prefill())) {

                    for (int i = 0; i < customField.realmGet$options().size(); i++) {
                        if (customField.realmGet$options().get(i).realmGet$value().equalsIgnoreCase(customField.realmGet$prefill())) {
                            index = i + 1;
                        }
                    }
                }



                // The array holds the options plus the label, so three options give an array of
                // four with the label at 0.
                String[] items = new String[customField.realmGet$options().size() + 1];
                items[0] = customField.realmGet$value();
                for (int k = 0; k < customField.realmGet$options().size(); k++) {
                    items[k + 1] = customField.realmGet$options().get(k).realmGet$value();

                }

                // Each dropdown row gets a StateListDrawable background. Selected or pressed rows
                // use the "selected" colour, the label row uses "odd" and the option rows use
                // "even".
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(fragment.getActivity(),
                        R.layout.simple_spinner_item_1line, items) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        StateListDrawable stateListDrawable = new StateListDrawable();
                        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                                new ColorDrawable(Utils.createColorByType(getContext(), "selected")));
                        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                                new ColorDrawable(Utils.createColorByType(getContext(), "selected")));


                        if (position == 0) {
                            // The empty state set matches every state. It is added after the
                            // selected and pressed states because StateListDrawable uses the first
                            // state that matches.
                            stateListDrawable.addState(new int[]{},
                                    new ColorDrawable(Utils.createColorByType(getContext(), "odd")));
                        } else {
                            stateListDrawable.addState(new int[]{},
                                    new ColorDrawable(Utils.createColorByType(getContext(), "even")));
                        }
                        view.setBackground(stateListDrawable);
                        return view;
                    }
                };
                dataAdapter.setDropDownViewResource(R.layout.simple_dropdown_item_1line);


                // The selection is set after the adapter, because the index refers to the
                // adapter's items.
                spinner.setAdapter(dataAdapter);
                spinner.setSelection(index);
                dataAdapter.notifyDataSetChanged();
                // During read-back, spinner position p maps to option p-1, so the tag must stay on
                // the spinner itself.
                spinner.setTag(customField);

                if (!TextUtils.isEmpty(customField.realmGet$helpBlock())) {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                    }
                } else {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setVisibility(View.GONE);
                    }
                }

                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                setFieldAsNonEnabled(fragment, setup, customField, spinner);


            } else if (layoutId == R.layout.list_item_registration_boolean) {

                // The boolean row shows its label in a text view next to the switch.
                SwitchCompat switchCompat = listItem.findViewById(R.id.switchCompat);
                TextView textView = listItem.findViewById(R.id.textView);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String text = customField.realmGet$value();
                if (customField.realmGet$mandatory().equals("1")) {
                    text += "*";
                }

                textView.setText(text);

                // Here the help text is always set and the block is never hidden, unlike the other
                // row types.
                helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                // Only the exact string "true" checks the switch. Values such as "1" or "TRUE"
                // leave it off.
                switchCompat.setChecked(value.equals("true"));

                if (fragment instanceof RegistrationFragment && TextUtils.isEmpty(value)) {
                    // On registration with no stored value, a prefill of "true" decides the
                    // switch's state instead.
                    switchCompat.setChecked(customField.realmGet$prefill().equals("true"));
                }

                // The switch carries the tag. Read-back writes its state back as "true" or
                // "false", which matches the comparison used here.
                switchCompat.setTag(customField);

                setFieldAsNonEnabled(fragment, setup, customField, switchCompat);



            } else if (layoutId == R.layout.list_item_registration_avatar) {

                // The avatar row splits its state across two views. The image view carries the
                // CustomField tag, and the add button carries the Base64 image data.
                TextView textView = listItem.findViewById(R.id.textView);
                CircleImageView imageView = listItem.findViewById(R.id.avatar);
                FloatingActionButton floatingActionButton = listItem.findViewById(R.id.addAvatar);
                HelpBlock helpBlockTxt = listItem.findViewById(R.id.helpBlock);

                String text = customField.realmGet$value();
                if (customField.realmGet$mandatory().equals("1")) {
                    text += "*";
                }

                textView.setText(text);

                imageView.setTag(customField);


                if (!TextUtils.isEmpty(customField.realmGet$helpBlock())) {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setText(Html.fromHtml(customField.realmGet$helpBlock()));
                    }
                } else {
                    if (helpBlockTxt != null) {
                        helpBlockTxt.setVisibility(View.GONE);
                    }
                }

                helpBlockTxt.setMovementMethod(LinkMovementMethod.getInstance());
                helpBlockTxt.setLinkTextColor(TWRApplication.getColorByName(activity, "colorAccent"));

                // The current avatar is always read from the top-level "avatar" key, whatever the
                // field's own key is. A null participantJson gives no URL and so no load.
                String urlAvatar = participantJson != null ? participantJson.optString("avatar") : "";

                if (!TextUtils.isEmpty(urlAvatar)) {
                    // Glide loads the bitmap tied to the fragment's lifecycle. On success it shows
                    // the bitmap and stores its Base64 form on the add button, so saving without
                    // picking a new image sends the current avatar back.
                    Glide.with(fragment)
                            .asBitmap()
                            .apply(new RequestOptions().dontAnimate()
                                    .placeholder(R.drawable.img_avatar_placeholder)
                                    .error(R.drawable.img_avatar_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .load(urlAvatar)
                            .into(new SimpleTarget<Bitmap>() {
                                // A failed load only calls the parent method. The button tag stays
                                // unset, so read-back treats the avatar as empty.
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    imageView.setImageBitmap(resource);
                                    String file = Utils.encodeBitmapToBase64(resource);
                                    floatingActionButton.setTag(file);
                                }
                            });
                }


                // The button opens the gallery or camera chooser. The whole row is passed in so
                // the result can find the image view and the button by id inside this row.
                floatingActionButton.setOnClickListener(view -> {
                    showDialogWithChoice((TWRActivity) fragment.getActivity(), listItem, customField);
                });


                // In a profile edit, a non-editable avatar loses this listener and its
                // clickability.
                setFieldAsNonEnabled(fragment, setup, customField, floatingActionButton);


            }

            // Hidden rows stay in the container with their tags, so read-back still visits them.
            // Its mandatory checks skip such rows using the same registration and yourData flags.
            setFieldAsNonVisible(fragment, setup, customField, listItem);

            container.addView(listItem);
        }


    }


    /**
     * This method acts only on an EditProfileFragment and only for fields whose editable flag is
     * off; on registration it changes nothing. Each view type gets its own mix of removing focus,
     * click handling and enabled state.
     */
    private static void setFieldAsNonEnabled(TWRFragment fragment, Setup setup, CustomField customField, View view) {
        if (fragment instanceof EditProfileFragment) {
            if (!customField.realmGet$editable()) {
                // Clearing the click listener stops a locked date box from opening its picker.
                // Making the box non-focusable keeps the keyboard from opening.
                if (view instanceof TextInputEditText) {
                    ((TextInputEditText) view).setOnClickListener(null);
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                } else if (view instanceof AppCompatSpinner) {
                    ((AppCompatSpinner) view).setEnabled(false);
                    view.setClickable(false);
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                } else if (view instanceof SwitchCompat) {
                    ((SwitchCompat) view).setFocusable(false);
                    ((SwitchCompat) view).setClickable(false);
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                } else if (view instanceof FloatingActionButton) {
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                    ((FloatingActionButton) view).setClickable(false);
                    ((FloatingActionButton) view).setOnClickListener(null);
                }
            }
        }
    }

    /**
     * On registration a row shows only if the field's registration flag is set; in a profile edit,
     * only if its yourData flag is set. Any other caller shows every row. GONE removes the row
     * from the layout instead of leaving an empty gap.
     */
    private static void setFieldAsNonVisible(TWRFragment fragment, Setup setup, CustomField customField, View view) {
        if (fragment instanceof RegistrationFragment) {
            if (!customField.realmGet$registration()) {
                view.setVisibility(View.GONE);
            }
        } else if (fragment instanceof EditProfileFragment) {
            if (!customField.realmGet$yourData()) {
                view.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The top-level key is checked first, then the "custom_fields" array of key and value objects,
     * and the first match is returned. A null JSON or no match gives "". For example,
     * {"custom_fields":[{"key":"city","value":"Rome"}]} with the key "city" gives "Rome".
     */
    public static String getValueInParticipantWithKey(JSONObject participantJson, String key) {
        if (participantJson == null) {
            return "";
        }

        if (participantJson.has(key)) {
            // optString gives the value's string form, so a stored number 5 comes back as "5".
            return participantJson.optString(key);
        } else {
            JSONArray customFields = participantJson.optJSONArray("custom_fields");
            if (customFields != null) {
                for (int i = 0; i < customFields.length(); i++) {
                    JSONObject field = customFields.optJSONObject(i);
                    // The key must match exactly, including case.
                    if (field.optString("key").equals(key)) {
                        return field.optString("value");
                    }
                }
            }
        }
        return "";
    }


    /**
     * The method changes participantJson in place and returns the same object. mainModel lists the
     * fields to read, and customFieldArrayList decides which of them are written as top-level
     * keys. Fields with no tagged view are skipped. It stops at the first MandatoryException, so
     * fields before the failing one have already been written into the JSON.
     */
    public static JSONObject updateParticipantJson(TWRFragment fragment, JSONObject participantJson, LinearLayout container,
                                                   ArrayList<CustomField> customFieldArrayList, ArrayList<CustomField> mainModel)
            throws MandatoryException, JSONException {
        Resources resources = container.getResources();
        for (CustomField customField : mainModel) {

            // The tagged view is the edit text for text-like rows, the spinner for select rows,
            // the switch for boolean rows and the image view for avatar rows.
            View view = container.findViewWithTag(customField);
            if (view == null) {
                continue;
            }

            if (view instanceof TextInputEditText) {

                // The password field is handled on its own. Both boxes are found by id in the
                // whole container, which returns the first match. An empty or unequal pair, such
                // as "abc" and "abd", throws with the error on the first box, even if the field is
                // not mandatory. The password is always written as a top-level key.
                if (customField.realmGet$key().toLowerCase().equalsIgnoreCase("password")) {
                    TextInputLayout textInputLayout = container.findViewById(R.id.passwordInputLayout);
                    TextInputLayout textInputLayout2 = container.findViewById(R.id.passwordConfirmationInputLayout);
                    TextInputEditText inputEditText = container.findViewById(R.id.passwordEditText);
                    TextInputEditText inputEditText2 = container.findViewById(R.id.passwordConfirmationEditText);
                    String value = inputEditText.getText().toString();
                    String value2 = inputEditText2.getText().toString();
                    if (TextUtils.isEmpty(value) || !value.equals(value2)) {
                        throw new MandatoryException(resources.getString(R.string.ERROR_password_mismatch,
                                resources.getString(R.string.password), resources.getString(R.string.password_confirmation)), textInputLayout);
                    }
                    participantJson.put(customField.realmGet$key(), value);
                    continue;
                }

                // The wrapping layout is found through its "layout#" string tag. When it is
                // missing, the error is attached to the edit text instead.
                TextInputLayout textInputLayout = container.findViewWithTag("layout#" + customField.realmGet$key());
                String value = ((TextInputEditText) view).getText().toString();
                boolean isMandatory = customField.realmGet$mandatory().equalsIgnoreCase("1");
                // An empty mandatory field that is hidden on the current screen is skipped rather
                // than reported. The continue also skips writing the empty value.
                if (TextUtils.isEmpty(value) && isMandatory) {
                    if (fragment instanceof RegistrationFragment) {
                        if (!customField.realmGet$registration()) {
                            continue;
                        }
                    } else if (fragment instanceof EditProfileFragment) {
                        if (!customField.realmGet$yourData()) {
                            continue;
                        }
                    }
                    throw new MandatoryException(resources.getString(R.string.ERROR_mandatory_field, customField.realmGet$value()),
                            textInputLayout != null ? textInputLayout : view);
                }

                // Phone and email values are checked only when non-empty. A failure reuses the
                // mandatory-field message.
                if (customField.realmGet$fieldType().equals("phone")) {
                    if (!TextUtils.isEmpty(value) && !isValidPhoneNumber(value)) {
                        throw new MandatoryException(resources.getString(R.string.ERROR_mandatory_field, customField.realmGet$value()),
                                textInputLayout != null ? textInputLayout : view);
                    }
                } else if (customField.realmGet$fieldType().equals("email")) {
                    if (!TextUtils.isEmpty(value) && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                        throw new MandatoryException(resources.getString(R.string.ERROR_mandatory_field, customField.realmGet$value()),
                                textInputLayout != null ? textInputLayout : view);
                    }
                }


                // A key found in customFieldArrayList becomes a top-level key. Any other key goes
                // through setValueInParticipant into "custom_fields".
                if (isMainObject(customFieldArrayList, customField.realmGet$key())) {
                    participantJson.put(customField.realmGet$key(), value);
                } else {
                    setValueInParticipant(participantJson, customField.realmGet$key(), value);
                }

            } else if (view instanceof AppCompatSpinner) {
                // Position 0 is the label, so position 2 maps to the second option. When the label
                // is still selected nothing is written, and any earlier value for the key stays in
                // the JSON.
                int index = ((AppCompatSpinner) view).getSelectedItemPosition();
                if (index > 0) {
                    String value = customField.realmGet$options().get(index - 1).realmGet$value();

                    if (isMainObject(customFieldArrayList, customField.realmGet$key())) {
                        participantJson.put(customField.realmGet$key(), value);
                    } else {
                        setValueInParticipant(participantJson, customField.realmGet$key(), value);
                    }

                } else {
                    // A mandatory select left on its label throws, unless the row is hidden on
                    // this screen.
                    if (customField.realmGet$mandatory().equals("1")) {
                        if (fragment instanceof RegistrationFragment) {
                            if (!customField.realmGet$registration()) {
                                continue;
                            }
                        } else if (fragment instanceof EditProfileFragment) {
                            if (!customField.realmGet$yourData()) {
                                continue;
                            }
                        }
                        throw new MandatoryException(resources.getString(R.string.ERROR_mandatory_field, customField.realmGet$value()), view);
                    }
                }

            } else if (view instanceof SwitchCompat) {

                // A mandatory switch must be checked to pass. Its state is stored as the string
                // "true" or "false", never as a JSON boolean.
                boolean checked = ((SwitchCompat) view).isChecked();

                if (customField.realmGet$mandatory().equals("1") && !checked) {
                    if (fragment instanceof RegistrationFragment) {
                        if (!customField.realmGet$registration()) {
                            continue;
                        }
                    } else if (fragment instanceof EditProfileFragment) {
                        if (!customField.realmGet$yourData()) {
                            continue;
                        }
                    }
                    throw new MandatoryException(resources.getString(R.string.ERROR_mandatory_field, customField.realmGet$value()), view);
                } else {
                    if (isMainObject(customFieldArrayList, customField.realmGet$key())) {
                        participantJson.put(customField.realmGet$key(), String.valueOf(checked));
                    } else {
                        setValueInParticipant(participantJson, customField.realmGet$key(), String.valueOf(checked));
                    }
                }
            } else if (view instanceof CircleImageView) {
                // The add button is found through the image view's parent, so in the avatar layout
                // both views must share the same parent ViewGroup.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                FloatingActionButton floatingActionButton = viewGroup.findViewById(R.id.addAvatar);
                String base64 = (String) floatingActionButton.getTag();

                if (!TextUtils.isEmpty(base64)) {
                    // A Base64 string becomes a JPEG data URI. For example, "abc" becomes
                    // "data:image/jpeg;base64,abc".
                    base64 = String.format("data:image/jpeg;base64,%1$s", base64);
                }

                // For a top-level key, an empty image removes the key instead of sending an empty
                // string. For a custom field, an empty string is written.
                if (isMainObject(customFieldArrayList, customField.realmGet$key())) {
                    if (!TextUtils.isEmpty(base64)) {
                        participantJson.put(customField.realmGet$key(), String.valueOf(base64));
                    } else {
                        participantJson.remove(customField.realmGet$key());
                    }
                } else {
                    setValueInParticipant(participantJson, customField.realmGet$key(), base64 != null ? base64 : "");
                }
            }
        }

        // When no username was written or already present, the email is used as the username.
        // optString gives "" if email is also absent.
        if (!(participantJson.has("username"))) {
            participantJson.put("username", participantJson.optString("email"));
        }

        return participantJson;
    }


    /**
     * Inserts or updates an entry in "custom_fields", creating the array when it is missing. The
     * first entry with the same key gets its value replaced; otherwise a new entry is added at the
     * end. For example, setting "city" to "Rome" on an empty JSON gives
     * {"custom_fields":[{"key":"city","value":"Rome"}]}.
     */
    private static void setValueInParticipant(JSONObject participantJson, String key, String value) throws JSONException {
        JSONArray customFields = participantJson.optJSONArray("custom_fields");
        if (customFields == null) {
            customFields = new JSONArray();
            participantJson.put("custom_fields", customFields);
        }

        if (customFields.length() > 0) {
            for (int i = 0; i < customFields.length(); i++) {
                JSONObject field = customFields.optJSONObject(i);
                if (field.optString("key").equals(key)) {
                    field.put("value", value);
                    return;
                }
            }
            JSONObject field = new JSONObject();
            field.put("key", key);
            field.put("value", value);
            customFields.put(field);
        } else {
            JSONObject field = new JSONObject();
            field.put("key", key);
            field.put("value", value);
            customFields.put(field);
        }

    }

    /**
     * Returns true when the key exactly matches a field in the list, which marks it as a top-level
     * participant key. It searches the list in order for each call.
     */
    private static boolean isMainObject(ArrayList<CustomField> arrayList, String key) {
        for (CustomField customField : arrayList) {
            if (customField.realmGet$key().equals(key)) {
                return true;
            }
        }

        return false;
    }


    /**
     * The value must match Patterns.PHONE and be 8 to 15 characters long, counting spaces, dashes
     * and "+". For example, "+39 123 4567" has 12 characters and passes, while "12345" fails on
     * length alone.
     */
    private static boolean isValidPhoneNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        if (Patterns.PHONE.matcher(value).matches() && value.length() >= 8 && value.length() <= 15) {
            return true;
        }
        return false;

    }

    /**
     * Shows a two-item list where position 0 is the gallery and position 1 is the camera. Each
     * choice builds a PermissionHelper, hands it to the activity through setHelper, and requests
     * one permission, with request code 100 or 101. When the permission is granted, the chosen
     * image is passed to showImageFromUris for this row.
     */
    private static void showDialogWithChoice(final TWRActivity activity, final View view, final CustomField customField) {
        Utils.createListDialog(activity,
                activity.getString(R.string.COURSES_dialog_pdf_title),
                new String[]{activity.getString(R.string.REGISTER_gallery), activity.getString(R.string.REGISTER_camera)},
                (dialog, itemView, position, text) -> {

                    // Any error while dismissing the dialog is ignored, so the chosen action still
                    // runs.
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }

                    switch (position) {
                        case 0:
                            // Reading the gallery needs READ_EXTERNAL_STORAGE.
                            PermissionHelper permissionHelper2 = new PermissionHelper(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                            activity.setHelper(permissionHelper2);
                            permissionHelper2.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The picker is started on the UI thread. Only the
                                            // first returned Uri is used, an empty list does
                                            // nothing, and an error is shown as a toast.
                                            RxGallery.gallery(activity, false, RxGallery.MimeType.IMAGE)
                                                    .subscribe(uriList -> {
                                                        if (uriList.size() > 0) {
                                                            showImageFromUris(view, uriList.get(0));
                                                        }
                                                    }, throwable -> Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show());
                                        }
                                    });

                                }

                                @Override
                                public void onIndividualPermissionGranted(String[] grantedPermission) {

                                }

                                @Override
                                public void onPermissionDenied() {
                                    // A plain denial shows a toast, while the individual-grant and
                                    // system-denial callbacks do nothing.
                                    Toast.makeText(activity, "Permission denied.", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onPermissionDeniedBySystem() {

                                }
                            });
                            break;
                        case 1:
                            // The camera path asks for CAMERA, and photoCapture hands over a
                            // single Uri directly.
                            PermissionHelper permissionHelper = new PermissionHelper(activity, new String[]{Manifest.permission.CAMERA}, 101);
                            activity.setHelper(permissionHelper);
                            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            RxGallery.photoCapture(activity).subscribe(uriList -> showImageFromUris(view, uriList), throwable -> Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show());
                                        }
                                    });


                                }

                                @Override
                                public void onIndividualPermissionGranted(String[] grantedPermission) {

                                }

                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(activity, "Permission denied.", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onPermissionDeniedBySystem() {

                                }
                            });
                            break;
                    }
                },
                activity.getString(R.string.close)).show();
    }

    /**
     * The view argument is the avatar row, so the image view and the add button are found inside
     * it. The image is loaded at the image view's current width and height. On success it is
     * shown, and its Base64 form replaces the add button's tag, which read-back sends as the new
     * avatar. Any exception is only printed, and the row stays as it was.
     */
    private static void showImageFromUris(View view, Uri uri) {
        try {
            final CircleImageView imageView = view.findViewById(R.id.avatar);
            final FloatingActionButton floatingActionButton = view.findViewById(R.id.addAvatar);

            Glide.with(view.getContext())
                    .asBitmap()
                    .apply(new RequestOptions().dontAnimate()
                            .placeholder(R.drawable.img_avatar_placeholder)
                            .error(R.drawable.img_avatar_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .load(uri.toString())
                    .into(new SimpleTarget<Bitmap>(imageView.getWidth(), imageView.getHeight()) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                            String file = Utils.encodeBitmapToBase64(resource);
                            floatingActionButton.setTag(file);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Maps a type string to its row layout, matching case exactly. Any other string, such as
     * "text" or "Email", gives the text layout. A null fieldType makes the String switch throw
     * NullPointerException.
     */
    public static int getLayoutFromType(String fieldType) {
        switch (fieldType) {
            case "email":
                return R.layout.list_item_registration_email;
            case "password":
                return R.layout.list_item_registration_password;
            case "phone":
                return R.layout.list_item_registration_phone;
            case "number":
                return R.layout.list_item_registration_number;
            case "longtext":
                return R.layout.list_item_registration_longtext;
            case "select":
                return R.layout.list_item_registration_select;
            case "avatar":
                return R.layout.list_item_registration_avatar;
            case "date":
                return R.layout.list_item_registration_date;
            case "boolean":
                return R.layout.list_item_registration_boolean;
            default:
                return R.layout.list_item_registration_text;
        }
    }


    /**
     * Removes a fixed set of keys from the object in place and returns the same object. Keys that
     * are absent are simply ignored.
     */
    public static JSONObject cleanJson(JSONObject participantJson) {
        participantJson.remove("points");
        participantJson.remove("photos");
        participantJson.remove("likes");
        participantJson.remove("comments");
        participantJson.remove("posts");
        participantJson.remove("qrcode_url");
        participantJson.remove("accredited");
        participantJson.remove("coupled_id");
        participantJson.remove("invitation_permission");
        participantJson.remove("max_collaborators");
        participantJson.remove("posts_to_read");
        participantJson.remove("registered");
        participantJson.remove("registration_date");
        participantJson.remove("sessions");
        participantJson.remove("socials");
        participantJson.remove("uuid");
        return participantJson;
    }
}
