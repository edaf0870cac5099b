/*
 * Shows a ChannelsFragment that gets the launching intent's extras as its arguments. It also
 * serves as that list's ChannelsInterface callback, opening ChannelDetailActivity for the channel
 * the user picks.
 */
package in.garvitec.chats.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import in.garvitec.R;
import in.garvitec.chats.fragment.ChannelsFragment;
import in.garvitec.chats.interfaces.ChannelsInterface;
import in.garvitec.commons.TWRActivity;

public class ChannelsActivity extends TWRActivity implements ChannelsInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_channels);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {

            ChannelsFragment detailFragment = new ChannelsFragment();
            detailFragment.setArguments(getIntent().getExtras());

            mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        String dTitle = getString(R.string.MENU_channels);
        String title = !TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : dTitle;

        setToolbarTitle(title);
        setDisplayHomeAsUpEnabled();
    }


    @Override
    public void onChannelSelected(View view, int channelId, String channelName) {

        Intent intent = new Intent(this, ChannelDetailActivity.class);
        // ChannelDetailActivity passes all of these extras to its fragment and uses TITLE as its
        // toolbar title, so the channel name appears there.
        intent.putExtra("BUNDLE_CHANNEL_ID", channelId);
        intent.putExtra("TITLE", channelName);

        startActivity(intent);
    }
}
