/*
 * Hosts the certification form fragment and sends its entries to the server. sendHistoryEntry, the
 * CertificationInterface entry point, shows a progress dialog and runs a
 * TWRSendCertificationEntryRequest. The reply comes back through exec as the Closure. On status
 * 200, exec locks the form and finishes with RESULT_OK after a snackbar. Chosen files are
 * forwarded to the fragment in detail_container, and the history action opens HistoryActivity.
 */
package in.garvitec.certifications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;

import in.garvitec.R;
import in.garvitec.certifications.fragment.CertificationFragment;
import in.garvitec.certifications.interfaces.CertificationInterface;
import in.garvitec.commons.TWRActivity;
import in.garvitec.requests.TWRSendCertificationEntryRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import java.io.File;

import org.json.JSONObject;

public class CertificationActivity extends TWRActivity implements Closure, CertificationInterface,
        FileChooserDialog.FileCallback {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);

        // This runs only on first creation, because after recreation the fragment manager restores
        // the attached fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new CertificationFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getString(R.string.MENU_certifications);
        // A missing or empty TITLE extra falls back to the certifications menu label.
        setToolbarTitle(TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? title :
                getIntent().getStringExtra("TITLE"));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void exec(String tag, Object result, boolean isError) {
        // Any exception from dismiss is swallowed so the reply is still processed.
        try {
            dismiss();
        } catch (Exception ignored) {

        }
        if (!isError) {
            Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
            if (tag.equalsIgnoreCase("TWRSendCertificationEntryRequest")) {
                JSONObject obj = ((JSONObject) result);
                // A reply without a status reads as 400, so only an explicit 200 counts as
                // success, and any other status does nothing beyond dismissing.
                int status = obj.optInt("status", 400);
                String message = obj.optString("message", "");
                if (status == 200) {
                    if (fragment instanceof CertificationFragment) {
                        ((CertificationFragment) fragment).disableForm();
                    }
                    // RESULT_OK and finish run from the snackbar callback, so the message appears
                    // before the screen closes.
                    Utils.createSnackBar(CertificationActivity.this, message, 1000, () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                }
            }
        }
    }

    @Override
    public void sendHistoryEntry(JSONObject entry) {
        mMaterialDialog = Utils.createProgressDialog(this, null,
                getString(R.string.sending_data)).show();
        String eventId = String.valueOf(Utils.getEventIdFromShared(this));
        String languageCode = Utils.getLanguageCode();
        // The entry goes with eventId and the language code, in that order, as extra parameters,
        // and this activity is the Closure that receives exec.
        new TWRSendCertificationEntryRequest(this).run(this, entry, new Object[]{eventId,
                languageCode});
    }

    @Override
    public void onShowHistory() {
        Intent intent = new Intent(CertificationActivity.this, HistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFileSelection(FileChooserDialog fileChooserDialog, File file) {
        Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
        // Files are dropped if the container holds anything other than a CertificationFragment.
        if (fragment instanceof CertificationFragment) {
            ((CertificationFragment) fragment).onFileSelection(file);
        }
    }

    @Override
    public void onFileChooserDismissed(FileChooserDialog fileChooserDialog) {

    }
}
