/*
 * Hosts a poll detail fragment and passes it the launching intent's extras as arguments. The
 * toolbar shows the TITLE extra, or the default polls title when that extra is missing or empty.
 */
package in.garvitec.polls.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.polls.fragment.PollDetailFragment;

public class PollDetailActivity extends TWRActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls);
        // The fragment is only added on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would duplicate it.
        if(savedInstanceState == null) {
            PollDetailFragment fragment = new PollDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getString(R.string.MENU_polls);
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
        setDisplayHomeAsUpEnabled();
    }
}
