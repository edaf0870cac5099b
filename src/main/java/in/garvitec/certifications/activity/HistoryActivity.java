/*
 * Hosts HistoryFragment in detail_container, hands it the intent extras as arguments, and sets the
 * toolbar title with an up button.
 */
package in.garvitec.certifications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.certifications.fragment.HistoryFragment;
import in.garvitec.commons.TWRActivity;

public class HistoryActivity extends TWRActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // This is skipped on recreation because the fragment manager restores the fragment that is
        // already attached.
        if (savedInstanceState == null) {
            Fragment fragment = new HistoryFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getString(R.string.MENU_history);
        // Uses the TITLE extra when it is non-empty, otherwise the history menu label.
        setToolbarTitle(TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? title :
                getIntent().getStringExtra("TITLE"));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
