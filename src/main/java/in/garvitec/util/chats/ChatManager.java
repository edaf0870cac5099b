/*
 * Keeps one socket.io connection for the channel screen that asked last and passes its events to
 * that screen's presenter on the main thread. getInstance makes a new manager, dropping the old
 * socket, whenever a different presenter asks. connect then opens the socket and registers its
 * handlers, and join sends the join event plus a matching server request over the socket that
 * connect made, so connect must come first. All state except the socket is static and shared
 * across screens.
 */
package in.garvitec.util.chats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.garvitec.chats.presenters.ChannelViewContract;
import in.garvitec.chats.presenters.ChannelViewPresenter;
import in.garvitec.models.Participant;
import in.garvitec.requests.TWRChannelJoinRequest;
import in.garvitec.util.Utils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import org.json.JSONObject;

/**
 * Manager of the latest opened channel: it owns one socket.io connection and forwards its events to
 * that channel's presenter. Its state is static, so it outlives any single screen.
 */
public class ChatManager {

    /**
     * Set from the presenter in the constructor; callbacks go through mInterface, while mPresenter
     * only decides whether they are delivered.
     */
    private static Context mContext = null;
    private static ChatsInterface mInterface = null;
    private static Participant mUser = null;
    private static ChannelViewPresenter mPresenter = null;
    private static ChannelViewContract.View mView = null;
    private static ChatManager mInstance = null;
    private Socket mSocket = null;

    private ChatManager(ChannelViewPresenter presenter) {
        mPresenter = presenter;
        mView = presenter.getView();
        mContext = mView.getViewContext();
        mInterface = presenter;
    }

    /**
     * The presenter is only checked for null. A call with another presenter (another opened
     * channel) gets a manager of its own, and the user of the latest call is kept.
     */
    public static ChatManager getInstance(ChannelViewPresenter presenter, Participant mUser) {

        if (presenter == null) {
            throw new IllegalStateException("View must implement ChatsInterface.");
        }

        // Presenters are compared by reference, so only a different presenter object replaces the
        // manager; its old socket is disconnected first so two connections do not stay open.
        if (mInstance == null || mPresenter != presenter) {
            if (mInstance != null) {
                mInstance.disconnect();
            }
            mInstance = new ChatManager(presenter);
        }

        ChatManager.mUser = mUser;

        return mInstance;

    }

    public void connect() throws URISyntaxException {

        IO.Options opts = new IO.Options();
        // forceNew asks the client for a separate connection instead of sharing one with other
        // sockets to the same URL; reconnection lets it retry after drops.
        opts.forceNew = true;
        opts.reconnection = true;
        opts.secure = true;
        mSocket = IO.socket(mContext.getString(in.garvitec.R.string.CHAT_URL), opts);

        // Socket callbacks arrive off the main thread; forward them to the UI thread
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mSocket.on(Socket.EVENT_CONNECT, args -> {
            // Events that arrive while no presenter is set are dropped.
            if (mPresenter == null) return;
            mHandler.post(() -> mInterface.onConnected());
        }).on(Socket.EVENT_DISCONNECT, args -> {
            if (mPresenter == null) return;
            mHandler.post(() -> mInterface.onDisconnected());
        }).on("join", args -> {
            if (mPresenter == null) return;
            mHandler.post(() -> mInterface.onEmitterEvent("join", args));
        }).on("message", args -> {
            if (mPresenter == null) return;
            mHandler.post(() -> mInterface.onEmitterEvent("message", args));
        }).on("error", args -> {
            if (mPresenter == null) return;
            mHandler.post(() -> mInterface.onError("Socket error!"));
        });
        mSocket.connect();

    }

    public void join(int channelId, String chatChannelId) {

        JSONObject mJsonChatChannel = new JSONObject();
        try {
            mJsonChatChannel.put("channel_id", chatChannelId);
            // The user is read from shared preferences as a JSON string; if parsing or put fails,
            // the exception is only logged.
            mJsonChatChannel.put("user", new JSONObject(Utils.getStringFromShared(mContext, "MAIN_SHARED", "USER")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The payload is sent when at least one key was added, so it goes out even if only
        // channel_id was set.
        if (mJsonChatChannel.length() > 0) {

            mSocket.emit("join", mJsonChatChannel);

            // Also registers the join with the server, passing event id, channel id and language
            // code as strings; the result callback ignores the outcome.
            new TWRChannelJoinRequest(mContext).run((container, request, e) -> {
            }, new Object[]{String.valueOf(Utils.getEventIdFromShared(mContext)), String.valueOf(channelId), Utils.getLanguageCode()});

        } else {
            mInterface.onError("Can not join!");
        }

    }

    public void disconnect() {
        if (mSocket != null) {
            mSocket.disconnect();
            // Clearing the field lets a later connect build a new socket and makes a second
            // disconnect do nothing.
            mSocket = null;
        }
    }
}
