/*
 * Shows the poll list fragment and, as its PollsInterface host, opens PollDetailActivity for the
 * selected poll.
 */
package in.garvitec.polls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.Poll;
import in.garvitec.polls.fragment.PollsFragment;
import in.garvitec.polls.interfaces.PollsInterface;

public class PollsActivity extends TWRActivity implements PollsInterface {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls);
        // Added only on a fresh start, because after recreation the restored fragment is already
        // in the container.
        if(savedInstanceState == null) {
            PollsFragment fragment = new PollsFragment();
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getString(R.string.MENU_polls);
        // A non-empty TITLE extra overrides the default polls title.
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void onPollSelected(Poll poll) {
        // BUNDLE_ID carries the poll id and TITLE its title; PollDetailActivity forwards these
        // extras to its fragment and uses TITLE for its toolbar.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_ID", poll.realmGet$id());
        bundle.putString("TITLE", poll.realmGet$title());
        Intent intent = new Intent(this, PollDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
