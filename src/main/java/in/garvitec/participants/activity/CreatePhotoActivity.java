/*
 * Hosts the photo-creation screen and uploads its result. onSendImageToBackend, from
 * CreatePhotoInterface, shows a progress dialog and sends the image and caption through
 * TWRUploadPhotoRequest, with this activity as the Closure callback. The request answers through
 * exec, which closes the dialog and then either posts an EnableEvent on error or shows the server
 * message before finishing.
 */
package in.garvitec.participants.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.EnableEvent;
import in.garvitec.participants.fragment.CreatePhotoFragment;
import in.garvitec.participants.interfaces.CreatePhotoInterface;
import in.garvitec.requests.TWRUploadPhotoRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CreatePhotoActivity extends TWRActivity implements CreatePhotoInterface, Closure {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_photo);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            CreatePhotoFragment fragment = new CreatePhotoFragment();
            // Forwards all launching extras, such as BUNDLE_IMAGE from PhotosActivity, to the
            // fragment.
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final String defaultToolbarTitle = getString(R.string.MENU_photos);
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : defaultToolbarTitle);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void onSendImageToBackend(String base64Image, String caption) {
        // The dialog is stored in mMaterialDialog so that exec can dismiss it once the request
        // answers.
        mMaterialDialog = Utils.createProgressDialog(CreatePhotoActivity.this, null, getString(R.string.sending_data)).show();

        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject photo = new JSONObject();
            // The base64 text is expected without a prefix; this adds a JPEG data-URI prefix in
            // front of it.
            photo.put("data", "data:image/jpeg;base64," + base64Image);
            photo.put("social_type", "eventup");
            photo.put("caption", caption);
            jsonObject.put("photo", photo);
        } catch (Exception ignored) { }

        final TWRUploadPhotoRequest twrUploadPhotoRequest = new TWRUploadPhotoRequest(CreatePhotoActivity.this);
        // Passing this activity as the Closure makes exec receive the result; the language code
        // goes along as a request parameter.
        twrUploadPhotoRequest.run(CreatePhotoActivity.this, jsonObject, new Object[] { Utils.getLanguageCode()} );
    }

    @Override
    public void exec(String action, Object object, boolean error) {
        // A response that arrives after the user has left this screen is ignored, so no dialog or
        // snackbar touches an inactive activity.
        if (TWRApplication.getActiveActivity() instanceof CreatePhotoActivity) {
            try {
                mMaterialDialog.dismiss();
            } catch (Exception ignored) {   }

            if (error) {
                // On error the screen stays open and shows no message; only EnableEvent(true) is
                // posted.
                EventBus.getDefault().post(new EnableEvent(true));
            } else if (action.equalsIgnoreCase("TWRUploadPhotoRequest") && object instanceof JSONObject) {
                // Shows the server's message for 1000 ms, then closes the screen.
                Utils.createSnackBar(CreatePhotoActivity.this, ((JSONObject) object).optString("message"), 1000L, () -> CreatePhotoActivity.this.finish());
            }
        }
    }
}
