/*
 * Lists the chat channels of the current event and passes a tapped one to the host activity, which
 * must implement ChannelsInterface. onResume first fills the list from Realm, keeping channels
 * whose eventId matches the stored event and sorting them newest date first. After 250 ms it sends
 * a TWRChannelsRequest with this fragment as the Closure callback. exec saves the returned
 * channels to Realm and deletes stored channels missing from the response. It then reloads every
 * stored channel by date descending into the list the adapter shares.
 */
package in.garvitec.chats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.chats.adapters.ChannelsAdapter;
import in.garvitec.chats.interfaces.ChannelsInterface;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.SwipeRefreshLayout;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.chats.Channel;
import in.garvitec.requests.TWRChannelsRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelsFragment extends TWRFragment implements Closure, ItemClickListener {

    public ChannelsFragment() {}

    //region Class Variables
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Non-null only between onAttach and onDetach.
     */
    private ChannelsInterface mInterface = null;
    /**
     * Shared with the adapter and refilled in place, followed by notifyDataSetChanged.
     */
    private ArrayList<Channel> mChannels = new ArrayList<>();
    private ChannelsAdapter mAdapter = null;
    //endregion

    //region Initializers
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof ChannelsInterface)) {
            // Throws as soon as the fragment is attached to a host that lacks the interface.
            throw new IllegalStateException("Activity must implement ChannelsInterface.");
        }

        mInterface = (ChannelsInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }
    //endregion

    //region Layout Events
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ChannelsAdapter(getActivity(), mChannels);
        mAdapter.setListener(this);

        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh reuses the same delayed network load.
        mRefreshLayout.setOnRefreshListener(this::loadChannels);
    }

    @Override
    public void onResume() {
        super.onResume();

        Realm realm = Realm.getDefaultInstance();
        RealmResults<Channel> realmResults = realm.where(Channel.class).equalTo("eventId", Utils.getEventIdFromShared(mActivity)).findAll().sort("date", Sort.DESCENDING);
        mChannels.clear();
        // Detached copies keep the list usable after the realm is closed.
        mChannels.addAll(realm.copyFromRealm(realmResults));
        realm.close();

        loadChannels();
    }
    //endregion

    //region ChannelsFragment methods
    private void loadChannels() {
        Runnable r = () -> {
            // The runnable runs 250 ms later, when the fragment may already be detached.
            if (getActivity() == null) {
                return;
            }

            mRefreshLayout.setRefreshing(true);
            TWRChannelsRequest tw = new TWRChannelsRequest(getActivity());
            // The event id is sent as a string together with the language code, and results come
            // back through exec.
            tw.run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode());
        };

        Handler h = new Handler();
        h.postDelayed(r, 250);
    }
    //endregion

    //region Closure
    @Override
    public void exec(String requestTag, Object returnObject, boolean isError) {
        // The response can arrive after the fragment has been detached.
        if (getActivity() == null) {
            return;
        }

        // The spinner is stopped for every response, including errors.
        mRefreshLayout.setRefreshing(false);

        // Only a JSONObject result changes the data; any other result leaves the list untouched.
        if (returnObject instanceof JSONObject) {
            JSONArray apiResults = ((JSONObject) returnObject).optJSONArray("results");
            Realm realm = Realm.getDefaultInstance();

            ArrayList<Integer> channelIds = new ArrayList<>();
            ArrayList<Channel> channels = new ArrayList<>();

            channels.addAll(Channel.fromArray(apiResults, Utils.getEventIdFromShared(mActivity)));

            if (channels.size() > 0) {
                for (Channel channel : channels) {
                    channelIds.add(channel.realmGet$id());
                }

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(channels);
                // Deletes stored channels whose id is absent from the response. For example,
                // stored ids 1, 2 and 3 with response ids 2, 3 and 4 leave 2, 3 and 4, with 1
                // deleted.
                RealmResults<Channel> itemsToRemove = realm.where(Channel.class).not().in("id", channelIds.toArray(new Integer[channelIds.size()])).findAll();
                itemsToRemove.deleteAllFromRealm();
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                // An empty or unparsable result list clears every stored channel.
                realm.where(Channel.class).findAll().deleteAllFromRealm();
                realm.commitTransaction();
            }

            // This reload has no eventId filter and includes every stored channel.
            RealmResults<Channel> realmResults = realm.where(Channel.class).findAll().sort("date", Sort.DESCENDING);
            mChannels.clear();
            mChannels.addAll(realm.copyFromRealm(realmResults));
            realm.close();

            mAdapter.notifyDataSetChanged();

        }

    }
    //endregion

    @Override
    public void onItemClick(View view, int position) {
        // The channel is read from the item view's tag rather than by position, and a null tag is
        // ignored.
        Channel channel = (Channel) view.getTag();
        if (channel == null) {
            return;
        }

        View sharedView = view.findViewById(R.id.imageView);
        // Passes the item's imageView along with the channel id and name.
        mInterface.onChannelSelected(sharedView, channel.realmGet$id(), channel.realmGet$name());
    }
}
