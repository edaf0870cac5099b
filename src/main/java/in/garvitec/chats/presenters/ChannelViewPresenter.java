/*
 * Runs a chat channel screen. On start it connects a ChatManager socket and, once connected, joins
 * the channel; each later join or message event fetches the channel's messages from the server.
 * Fetch and send requests share the mRequest field and report back through exec. For a fetch, exec
 * mirrors the server's messages into Realm for that channel and hands the date-sorted list to the
 * view; for a send, it closes the dialog. An isLoading flag, cleared in exec, drops fetches asked
 * for while one is pending, and stop cancels the current request and disconnects the socket,
 * ignoring any failure.
 */
package in.garvitec.chats.presenters;

import android.content.Context;
import android.widget.Toast;

import in.garvitec.commons.TWRPresenter;
import in.garvitec.models.chats.Message;
import in.garvitec.requests.TWRBaseRequest;
import in.garvitec.requests.TWRChannelDetailRequest;
import in.garvitec.requests.TWRChannelMessageRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;
import in.garvitec.util.chats.ChatManager;
import in.garvitec.util.chats.ChatsInterface;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelViewPresenter extends TWRPresenter implements ChannelViewContract.Presenter, ChatsInterface, Closure {

    private ChannelViewContract.View mView = null;
    private Context mContext = null;

    /**
     * True until the first public loadChannel call.
     */
    private boolean mFirstLoad = true;
    private boolean isLoading = false;

    /**
     * Holds the request started last, so stop cancels only that one; each fetch or send replaces
     * it.
     */
    private TWRBaseRequest mRequest = null;

    private ChatManager mChatManager = null;
    /**
     * Set by onConnected and cleared by onDisconnected; while false, every socket event is
     * ignored.
     */
    private boolean mSocketConnected = false;


    public ChannelViewPresenter(Context context, ChannelViewContract.View view) {

        mView = view;
        mContext = context;
        // Gives stop a request to cancel before any fetch or send has run; loadChannel and
        // sendMessage each replace it.
        mRequest = new TWRChannelDetailRequest(context);
        mView.setPresenter(this);
    }


    public ChannelViewContract.View getView() {

        return mView;
    }


    /**
     * Gets a ChatManager with this presenter as listener for the view's user and connects it; on a
     * bad URI the manager is set to null, so onConnected shows a toast instead of joining and
     * stop's disconnect fails inside its own try.
     */
    private void socketConnection() {

        mChatManager = ChatManager.getInstance(this, mView.getUser());
        try {
            mChatManager.connect();
        }
        catch (URISyntaxException ex) {
            ex.printStackTrace();
            mChatManager = null;
        }
    }


    @Override
    public void start() {

        socketConnection();
        mView.setListeners();
    }


    @Override
    public void stop() {

        // Cancel and disconnect sit in separate try blocks, so a failure in one, such as a null
        // manager, does not skip the other.
        try {
            mRequest.cancel();
        }
        catch (Exception ex) {}

        try {
            mChatManager.disconnect();
        }
        catch (Exception ex) {}
    }


    @Override
    public void sendMessage(String msg) {

        // The dialog is hidden again in exec once the send request completes.
        mView.showDialogLoading(true);

        // The text goes as the JSON body under the key "message"; a failing put is ignored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message", msg);
        }
        catch (Exception ex) {}

        // Request parameters in order: event id from shared storage, channel id, language code,
        // the same three the detail fetch uses.
        Object[] params = {
            String.valueOf(Utils.getEventIdFromShared(mContext)),
            String.valueOf(mView.getChannelId()),
            Utils.getLanguageCode()
        };

        // Replacing mRequest means a stop after this cancels the send, not an earlier fetch; a
        // send does not touch isLoading.
        mRequest = new TWRChannelMessageRequest(mContext);
        mRequest.run(this, jsonObject, params);
    }


    @Override
    public void loadChannel(boolean force) {

        // Always shows the spinner; mFirstLoad is cleared after the first call.
        this.loadChannel((force || mFirstLoad), true);
        mFirstLoad = false;
    }


    private void loadChannel(boolean force, boolean showLoading) {

        // Drops the call while an earlier fetch has not reached exec; exec clears the flag on any
        // result, a send's included.
        if (isLoading) return;
        isLoading = true;

        if (showLoading) {
            mView.showLoading(true);
        }

        // The result comes back to exec under the request name TWRChannelDetailRequest.
        mRequest = new TWRChannelDetailRequest(mContext);
        mRequest.run(this,
                String.valueOf(Utils.getEventIdFromShared(mContext)),
                String.valueOf(mView.getChannelId()),
                Utils.getLanguageCode());
    }


    @Override
    public void onConnected() {

        mSocketConnected = true;

        if (mChatManager != null) {
            // Joins using the channel id and the channel's socket name; the resulting "join" event
            // starts the first fetch through onEmitterEvent.
            mChatManager.join(mView.getChannelId(), mView.getChannel().realmGet$socketName());
        }
        else {
            Toast.makeText(mContext, "Impossible to connect to socket.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDisconnected() {

        mSocketConnected = false;
    }


    @Override
    public void onEmitterEvent(String command, Object... obj) {

        if (!mSocketConnected) return;

        // A join and a new message both refetch the whole channel with the spinner; other commands
        // are ignored, and a refetch while a fetch is pending is dropped by isLoading.
        switch (command) {

            case "join":
                TWRLog.d("Joined correctly to channel!");
                this.loadChannel(true, true);
            break;

            case "message":
                TWRLog.d("New messages!");
                this.loadChannel(true, true);
            break;
        }
    }


    @Override
    public void onError(String msg) {

        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void exec(String reqName, Object result, boolean error) {

        // Cleared before the view check, so a result arriving after the view lost its context
        // still lets later fetches run.
        isLoading = false;

        if (mView.getViewContext() == null) {
            return;
        }
        else {
            mView.showLoading(false);
        }

        if (!error) {
            int channelId = mView.getChannelId();

            if (result instanceof JSONObject) {
                JSONObject json = (JSONObject) result;

                if (reqName.equalsIgnoreCase("TWRChannelDetailRequest")) {

                    JSONArray array = json.optJSONArray("results");
                    Realm realm = Realm.getDefaultInstance();
                    List<Integer> ids = new ArrayList<>();
                    // Messages are built with the current channel id, so the channelId queries
                    // below match them.
                    List<Message> messages = new ArrayList<>(Message.fromArray(array, channelId));

                    if (array.length() > 0) {
                        for (Message m : messages) {
                            ids.add(m.realmGet$id());
                        }

                        // Store the received messages and drop the local ones no longer on the server
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(messages);
                        // With local ids 1, 2, 3 and server ids 2, 3, 4, the upsert adds 4 and
                        // updates 2 and 3, and this query deletes 1.
                        realm.where(Message.class)
                                .equalTo("channelId", channelId).and()
                                .not().in("id", ids.toArray(new Integer[ids.size()])).findAll()
                                .deleteAllFromRealm();
                        realm.commitTransaction();
                    }
                    else {
                        // An empty result clears every stored message of the channel.
                        realm.beginTransaction();
                        realm.where(Message.class).equalTo("channelId", channelId).findAll().deleteAllFromRealm();
                        realm.commitTransaction();
                    }

                    // The view gets detached copies sorted oldest first, so they stay readable
                    // after realm.close.
                    RealmResults<Message> res = realm.where(Message.class)
                                                    .equalTo("channelId", channelId).findAll()
                                                    .sort("date", Sort.ASCENDING);
                    ArrayList<Message> arrayList = new ArrayList<>(realm.copyFromRealm(res));
                    realm.close();

                    mView.loadChannel(arrayList);
                }
                else if (reqName.equalsIgnoreCase("TWRChannelMessageRequest")) {
                    // A successful send only closes the dialog and clears the input; the message
                    // list is not refetched here.
                    mView.showDialogLoading(false);
                    mView.clearEditText();
                }
            }
        }
        else if (reqName.equalsIgnoreCase("TWRChannelMessageRequest")) {
            // A failed send closes the dialog but keeps the typed text; a failed fetch changes
            // only the spinner.
            mView.showDialogLoading(false);
        }
    }
}
