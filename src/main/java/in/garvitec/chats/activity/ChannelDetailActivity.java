/*
 * Hosts one ChannelDetailFragment in detail_container and connects it to a ChannelViewPresenter.
 * The presenter is started in onStart and stopped in onStop, so its work runs only while the
 * activity is visible. The toolbar title comes from the TITLE extra, and each back press goes to
 * the fragment first.
 */
package in.garvitec.chats.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.chats.fragment.ChannelDetailFragment;
import in.garvitec.chats.presenters.ChannelViewContract;
import in.garvitec.chats.presenters.ChannelViewPresenter;
import in.garvitec.commons.TWRActivity;

public class ChannelDetailActivity extends TWRActivity {

    // Presenter
    private ChannelViewContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_channel_detail);

        ChannelDetailFragment fragment =  (ChannelDetailFragment) mFragmentManager.findFragmentById(R.id.detail_container);

        // After recreation the fragment manager has already restored the fragment, so one is built
        // from the intent extras only when none is attached; replacing it would throw away the
        // restored fragment and its state.
        if(null == fragment) {
            fragment = ChannelDetailFragment.newInstance(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }

        // The presenter is rebuilt on every onCreate so it always points at this activity and the
        // fragment that is attached now.
        mPresenter = new ChannelViewPresenter(this, fragment);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        String dTitle = getString(R.string.MENU_channels);
        // A missing or empty TITLE extra falls back to the channels menu label.
        String title = !TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : dTitle;

        setToolbarTitle(title);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onStart() {
        super.onStart();

        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mPresenter.stop();
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
        if(fragment instanceof ChannelDetailFragment) {
            // When the fragment returns false it has handled the press itself, so the default back
            // handling is skipped.
            if(!((ChannelDetailFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
