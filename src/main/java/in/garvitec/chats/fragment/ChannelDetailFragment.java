/*
 * Shows the messages of one chat channel, with a message box and an emoji panel for writing new
 * ones. The channel id comes from the arguments or the saved state, and onCreateView loads a
 * detached copy of the channel from Realm. If the id is -1 or no channel is found, it finishes the
 * activity. A presenter, injected through setPresenter, is started in onResume and stopped in
 * onPause and onStop. It pushes messages in through loadChannel, drives both loading indicators
 * and receives send and refresh requests. The emoji panel is a child fragment whose listener
 * inserts each picked emoticon at the cursor.
 */
package in.garvitec.chats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.chats.adapters.ChatMessagesAdapter;
import in.garvitec.chats.presenters.ChannelViewContract;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.ADEmoticonEditText;
import in.garvitec.customviews.AppCompatImageButton;
import in.garvitec.customviews.TextInputLayout;
import in.garvitec.emoticongifkeyboard.EmoticonGIFKeyboardFragment;
import in.garvitec.emoticongifkeyboard.emoticons.Emoticon;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonSelectListener;
import in.garvitec.emoticongifkeyboard.ios.IosEmoticonProvider;
import in.garvitec.models.Participant;
import in.garvitec.models.chats.Channel;
import in.garvitec.models.chats.Message;
import in.garvitec.util.KeyboardUtils;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailFragment extends TWRFragment implements ChannelViewContract.View, View.OnClickListener {


    public ChannelDetailFragment() {
        // Required empty public constructor
    }
    //region Class Variables
    private int mChannelId = -1;
    /**
     * Detached copy read from Realm, or null when no channel has the id; a null here makes
     * onCreateView finish the activity.
     */
    private Channel mChannel = null;
    /**
     * The adapter holds this same list, so loadChannel replaces its contents in place instead of
     * assigning a new list.
     */
    private ArrayList<Message> mMessages = new ArrayList<>();
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ChatMessagesAdapter mAdapter = null;

    private TextInputLayout mMessageLayout;
    private ADEmoticonEditText mMessageBox;
    private AppCompatImageButton mBtnEmoji;
    private AppCompatImageButton mBtnExtra;
    private AppCompatImageButton mBtnSend;
    private EmoticonGIFKeyboardFragment mEmoticonGIFKeyboardFragment;

    /**
     * Must be set through setPresenter before onResume, which calls start on it without a null
     * check.
     */
    private ChannelViewContract.Presenter mPresenter;
    //endregion

    //region Initializers
    /**
     * Create New Instance
     * @param  args fragment arguments, holding the channel id.
     * @return A new instance of fragment ChannelDetailFragment.
     */
    public static ChannelDetailFragment newInstance(Bundle args) {
        ChannelDetailFragment fragment = new ChannelDetailFragment();
        // The setArguments override below reads "BUNDLE_CHANNEL_ID" out of args as soon as they
        // are set.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args == null) {
            return;
        }

        // -1 is the default when the key is absent and marks a missing id.
        mChannelId = args.getInt("BUNDLE_CHANNEL_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreateView can restore the id when the fragment is recreated.
        outState.putInt("BUNDLE_CHANNEL_ID", mChannelId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    //endregion

    //region Lifecycle methods
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(ChannelViewContract.Presenter presenter) {
        mPresenter = presenter;
    }
    //endregion

    //region Layout Events
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat_channel_detail, container, false);

        if (savedInstanceState != null) {
            // A saved id takes precedence over the one read from the arguments.
            mChannelId = savedInstanceState.getInt("BUNDLE_CHANNEL_ID", -1);
        }

        // The view is returned without its widgets being bound, so those fields stay null.
        if (mChannelId == -1) {
            getActivity().finish();
            return view;
        }

        // mUser must be non-null once these run, because the adapter below is built from its id.
        initSetup();
        initUser();
        getChannelFromRealm();

        if (mChannel == null) {
            getActivity().finish();
            return view;
        }

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mBtnEmoji = view.findViewById(R.id.btnEmoji);
        mBtnExtra = view.findViewById(R.id.btnExtra);
        mBtnSend = view.findViewById(R.id.btnSend);
        mMessageLayout = view.findViewById(R.id.messageLayout);
        mMessageBox = view.findViewById(R.id.messageBox);

        mMessageLayout.setErrorEnabled(false);
        mMessageLayout.setHintEnabled(false);

        mMessageBox.setEmoticonProvider(IosEmoticonProvider.create());

        // The adapter gets the shared message list and the current user's id.
        mAdapter = new ChatMessagesAdapter(mActivity, mMessages, mUser.realmGet$id());
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmoticonGIFKeyboardFragment.EmoticonConfig mConfig = TWRApplication.getEmoticonConfig();
        mConfig.setEmoticonSelectListener(new EmoticonSelectListener() {
            @Override
            public void emoticonSelected(Emoticon emoticon) {
                // Selection offsets can be -1 when there is no cursor, so both are clamped to 0;
                // in that case the emoticon is inserted at the start.
                int start = Math.max(mMessageBox.getSelectionStart(), 0);
                int end = Math.max(mMessageBox.getSelectionEnd(), 0);
                // min and max order a reversed selection. For example, start 5 and end 2 replace
                // characters 2 to 5 with the emoticon.
                mMessageBox.getText().replace(Math.min(start, end), Math.max(start, end), emoticon.getUnicode());
            }

            @Override
            public void onBackSpace() {

            }
        });
        // The panel lives in keyboard_container and is opened right after the commit; setListeners
        // later closes it.
        mEmoticonGIFKeyboardFragment = EmoticonGIFKeyboardFragment.getNewInstance(view.findViewById(R.id.keyboard_container), mConfig, null);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.keyboard_container, mEmoticonGIFKeyboardFragment);
        fragmentTransaction.commit();
        mEmoticonGIFKeyboardFragment.open();
    }

    private void getChannelFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        Channel channel = realm.where(Channel.class).equalTo("id", this.mChannelId).findFirst();
        // copyFromRealm detaches the object, so it stays usable after the realm is closed on the
        // next line.
        this.mChannel = channel != null ? realm.copyFromRealm(channel) : null;
        realm.close();
    }

    public boolean onBackPressed() {
        // Returns true when the host should handle back itself, either because there is no emoji
        // panel or because the panel did not consume the press.
        return mEmoticonGIFKeyboardFragment == null || !mEmoticonGIFKeyboardFragment.handleBackPressed();
    }
    //endregion

    //region ChannelDetailFragment contract methods
    @Override
    public void loadChannel(List<Message> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();

        if (mMessages.size() > 0) {
            // Scrolls to the last item, and is skipped for an empty list, where the position would
            // be -1.
            mRecyclerView.scrollToPosition(mMessages.size() - 1);
        }
    }
    
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public Participant getUser() {
        return this.mUser;
    }

    @Override
    public int getChannelId() {
        return this.mChannelId;
    }

    @Override
    public Channel getChannel() {
        return this.mChannel;
    }

    @Override
    public Context getViewContext() {
        return this.mActivity;
    }

    /**
     * Used to show or hide pull-to-refresh loading widget
     * @param show
     */
    @Override
    public void showLoading(boolean show) {
        // Exceptions are swallowed, so a call made while mRefreshLayout is still null has no
        // effect.
        try {
            mRefreshLayout.setRefreshing(show);
        } catch (Exception e) {}
    }

    @Override
    public void showDialogLoading(boolean show) {
        try {
            if (!show) {
                dismissDialog();
                return;
            }

            // A new dialog is created only when none is showing, so repeated calls with true do
            // not stack dialogs.
            if (twrDialog == null || !twrDialog.isShowing()) {
                twrDialog = Utils.createProgressDialog(mActivity, null, getString(R.string.sending_data)).show();
            }
        } catch (Exception e) {}
    }

    @Override
    public void setListeners() {
        if (mEmoticonGIFKeyboardFragment != null) {
            // Closes the emoji panel that onViewCreated opened.
            mEmoticonGIFKeyboardFragment.close();
        }

        mRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh asks the presenter to reload, passing true.
            mPresenter.loadChannel(true);
        });

        mBtnEmoji.setOnClickListener(this);
        mBtnExtra.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mMessageBox.setOnClickListener(this);
    }

    @Override
    public void clearEditText() {
        mMessageBox.setText("");
    }
    //endregion

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.messageBox:
                // Tapping the message box closes the emoji panel after a 100 ms delay, and only if
                // it is open.
                Runnable delay = () -> {
                    if (mEmoticonGIFKeyboardFragment.isOpen()) {
                        mEmoticonGIFKeyboardFragment.close();
                    }
                };
                Handler handler = new Handler();
                handler.postDelayed(delay, 100);
                break;
            case R.id.btnEmoji:
                mEmoticonGIFKeyboardFragment.toggle();
                // Toggles the emoji panel and forces the soft keyboard closed.
                KeyboardUtils.forceCloseKeyboard(mActivity, getView());
                break;
            case R.id.btnExtra:
                Toast.makeText(this.mActivity, "No working for now!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnSend:
                // Empty text is not sent, but whitespace-only text is. The box is not cleared
                // here; clearing is left to clearEditText.
                if (mMessageBox.getText().length() > 0) {
                    mPresenter.sendMessage(mMessageBox.getText().toString());
                }
                break;
            default: break;
        }
    }
}
