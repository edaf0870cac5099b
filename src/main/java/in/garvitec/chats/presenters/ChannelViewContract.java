/*
 * Pairs the chat channel screen with its presenter: the presenter reads the channel id, the
 * channel and the user from the view, and pushes messages, loading states and input clearing back
 * to it.
 */
package in.garvitec.chats.presenters;

import android.content.Context;

import in.garvitec.commons.TWRContract;
import in.garvitec.models.Participant;
import in.garvitec.models.chats.Channel;
import in.garvitec.models.chats.Message;

import java.util.List;

public interface ChannelViewContract {

    interface View extends TWRContract.View<ChannelViewContract.Presenter> {

        int getChannelId();

        Channel getChannel();

        Participant getUser();

        boolean isActive();

        Context getViewContext();

        void setListeners();

        void showLoading(boolean flag);

        void showDialogLoading(boolean flag);

        /**
         * Receives the channel's messages for display.
         */
        void loadChannel(List<Message> items);

        void clearEditText();
    }

    interface Presenter extends TWRContract.Presenter {

        /**
         * Starts a fetch of the channel's messages from the server.
         */
        void loadChannel(boolean force);

        void sendMessage(String message);
    }
}
