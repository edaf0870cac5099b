/*
 * Callback for reporting a chosen channel together with its view, id and tag.
 */
package in.garvitec.chats.interfaces;

import android.view.View;

public interface ChannelsInterface {

    void onChannelSelected(View view, int channelId, String channelTag);
}
