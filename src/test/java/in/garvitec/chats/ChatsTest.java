package in.garvitec.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.chats.activity.ChannelDetailActivity;
import in.garvitec.chats.activity.ChannelsActivity;
import in.garvitec.main.activity.DashboardActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ChatsTest extends AppTestBase {

    @Test
    public void channelsListShowsEachChannelWithItsLastMessageNewestFirst() throws Exception {
        ChannelsActivity channels = openChannels();
        RecyclerView list = find(channels, R.id.recyclerView);
        // Both adapter items and both child views must exist before the rows are read.
        await("both channels", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The backend's channels with their last message, newest first.
        JSONArray stored = new JSONObject(new String(new URL("http://127.0.0.1:" + PORT
                + "/events/102/chat/channels?lang=it").openStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
        // The stored pair is swapped when needed so that first holds the larger date, the newest.
        // For example, dates 5 at index 0 and 9 at index 1 leave first at index 1.
        JSONObject first = stored.getJSONObject(0), second = stored.getJSONObject(1);
        if (first.getLong("date") < second.getLong("date")) {
            first = stored.getJSONObject(1);
            second = stored.getJSONObject(0);
        }
        String shown = texts(list);
        String firstRow = first.getString("name") + "\n" + first.getJSONObject("last_message").getString("message");
        String secondRow = second.getString("name") + "\n" + second.getJSONObject("last_message").getString("message");
        // shown is the failure message, so a failure prints the list. The first row must appear,
        // and it must come before the second.
        assertTrue(shown, shown.indexOf(firstRow) >= 0 && shown.indexOf(firstRow) < shown.indexOf(secondRow));
    }

    @Test
    public void channelShowsItsHistoryJoinsSendsWithEmojiAndReceivesAnotherParticipantsMessageLive() throws Exception {
        ChannelsActivity channels = openChannels();
        RecyclerView list = find(channels, R.id.recyclerView);
        tapRow(list, "Choir");
        ActivityController<ChannelDetailActivity> choir =
                Robolectric.buildActivity(ChannelDetailActivity.class, started(channels)).setup();
        ChannelDetailActivity channel = choir.get();
        RecyclerView messages = find(channel, R.id.recyclerView);
        await("the channel's history", () -> texts(messages).contains("Marco Bianchi"));
        assertTrue(texts(channel.getWindow().getDecorView()).startsWith("Choir\n"));

        // An empty message is not sent.
        TextView box = find(channel, R.id.messageBox);
        find(channel, R.id.btnSend).performClick();
        // With an empty box no sending dialog appears: there is either no dialog at all or only a
        // closed one.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Only blanks: the backend refuses them, and the sending dialog closes.
        box.setText("   ");
        find(channel, R.id.btnSend).performClick();
        // Three blanks do reach the backend. A sending dialog opens and must close once the
        // refusal comes back.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        await("the refused message's dialog closed", () -> !sending.isShowing());
        box.setText("");

        View keyboard = find(channel, R.id.keyboard_container);
        // The emoji keyboard starts hidden and the emoji button shows it. Its first child is the
        // emoji grid.
        assertEquals(View.GONE, keyboard.getVisibility());
        find(channel, R.id.btnEmoji).performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        GridView emoji = (GridView) ((ViewGroup) keyboard).getChildAt(0);
        // Clicking grid item 0 inserts the first emoji into the box, ahead of the text appended
        // next.
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        box.append(" See you on Thursday");
        assertEquals("\uD83D\uDE00 See you on Thursday", box.getText().toString());
        find(channel, R.id.btnSend).performClick();
        await("the sent message", () -> texts(messages).contains("Anna Rossi\n\uD83D\uDE00 See you on Thursday"));
        // After sending, the box is expected to be empty again once the message shows in the
        // history.
        assertEquals("", box.getText().toString());

        // Marco writes in the channel: the backend tells the channel's room over socket.io.
        marcoWrites(102802, "Rehearsal moved to 20:00");
        await("Marco's message", () -> texts(messages).contains("Marco Bianchi\nRehearsal moved to 20:00"));

        // Back to the list and into the other channel: its own history, and its own live messages.
        choir.pause().stop().destroy();
        tapRow(list, "Parish Council");
        // next returns the detail screen just started for the second channel, and only its message
        // list is kept.
        RecyclerView council = find(next(channels, ChannelDetailActivity.class), R.id.recyclerView);
        await("the other channel's history", () -> texts(council).contains("I will be there."));
        // Channel 102801 is the open channel here, while 102802 was the one shown before. Each
        // receives its own live message.
        marcoWrites(102801, "Agenda is on the notice board");
        await("Marco's message there", () -> texts(council).contains("Marco Bianchi\nAgenda is on the notice board"));
    }

    /**
     * Posts a message as JSON in UTF-8 to a channel of event 102, sent as user 2 through the
     * backend's HTTP endpoint. The backend must answer 200.
     */
    private static void marcoWrites(int channel, String message) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT
                + "/events/102/chat/channels/" + channel + "/messages/new?lang=it").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("USER-ID", "2");
        try (OutputStream out = post.getOutputStream()) {
            out.write(new JSONObject().put("message", message).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /**
     * Logs in to the sanctuary community and opens its Chat tile.
     */
    private static ChannelsActivity openChannels() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        ChannelsActivity channels = openTile(dashboard, "Chat", ChannelsActivity.class);
        assertTrue(texts(channels.getWindow().getDecorView()).startsWith("Chat\n"));
        return channels;
    }
}
