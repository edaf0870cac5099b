/*
 * Shows the participants list in a ParticipantsFragment under a toolbar titled from the TITLE
 * extra. When that extra is empty or absent, the participants menu string is used instead, and the
 * Up button is enabled.
 */
package in.garvitec.participants.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.participants.fragment.ParticipantsFragment;

public class ParticipantsActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participants);

        // The fragment is created only on first launch; after a configuration change the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            final ParticipantsFragment fragment = new ParticipantsFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final String defaultToolbarTitle = getString(R.string.MENU_participants);
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : defaultToolbarTitle);
        setDisplayHomeAsUpEnabled();
    }

}
