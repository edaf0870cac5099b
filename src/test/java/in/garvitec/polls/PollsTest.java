/*
 * Tests voting in the polls of Santa Maria Sanctuary with the test user logged in. openPolls()
 * reaches the list through the dashboard tile, and openPoll() taps a row and waits for its first
 * reply to show. awaitVoted() waits for the thanks toast and a finishing screen, and backendPoll()
 * asks the test backend directly for what it stored. Each voting test reopens the poll afterwards
 * and checks the percentages that its own votes lead to.
 */
package in.garvitec.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.ScreenTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.polls.activity.PollDetailActivity;
import in.garvitec.polls.activity.PollsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Polls of the Santa Maria Sanctuary (102), where anna, a choir member, logs in. */
public class PollsTest extends ScreenTestBase {

    static PollsActivity openPolls() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        return openTile(dashboard, "Polls", PollsActivity.class);
    }

    static PollDetailActivity openPoll(PollsActivity polls, String title, String firstReply) {
        tapRow(find(polls, R.id.activeRecyclerView), title);
        PollDetailActivity poll = next(polls, PollDetailActivity.class);
        // The poll counts as loaded once its first reply's text is on screen, so later taps land
        // on real replies.
        await("the poll from the backend", () -> byText(poll.getWindow().getDecorView(), firstReply) != null);
        return poll;
    }

    static void awaitVoted(PollDetailActivity poll) {
        await("the vote recorded", () -> "Thank you for voting".equals(ShadowToast.getTextOfLatestToast()));
        // A recorded vote closes the detail screen.
        assertTrue(poll.isFinishing());
    }

    /** The poll as the backend now answers anna (participant 1). */
    static JSONObject backendPoll(int pollId) throws Exception {
        // Reads poll pollId of event 102 as participant 1, who is named in the USER-ID header.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/events/102/polls/" + pollId + "?lang=it").openConnection();
        http.setRequestProperty("USER-ID", "1");
        try (InputStream in = http.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    @Test
    public void aRecreatedListCountsEachPollOnce() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        ActivityController<PollsActivity> controller = Robolectric.buildActivity(PollsActivity.class,
                startedByTile(dashboard, "Polls")).setup();
        // The first load must finish before recreating, so the second load arrives on top of data
        // already shown.
        await("the active polls", () -> ((RecyclerView) find(controller.get(), R.id.activeRecyclerView)).getChildCount() > 0);
        PollsActivity polls = controller.recreate().get();
        RecyclerView active = find(polls, R.id.activeRecyclerView);
        await("the active polls again", () -> active.getChildCount() > 0);
        // After recreation the counters must still read 5 and 1, not the totals of both loads. The
        // shown rows go into the failure message.
        assertEquals(rows(active), "5", ((TextView) find(polls, R.id.activeNumber)).getText().toString());
        assertEquals("1", ((TextView) find(polls, R.id.closedNumber)).getText().toString());
    }

    @Test
    public void listShowsActiveAndClosedPollsAndHidesThoseWhoseRulesTheUserFails() {
        PollsActivity polls = openPolls();
        RecyclerView active = find(polls, R.id.activeRecyclerView);
        await("the active polls", () -> active.getChildCount() > 0);
        String shown = rows(active);
        // anna sings in the choir: the choir's poll is for her, the youth group's is not.
        assertTrue(shown, shown.contains("Feast day") && shown.contains("Pilgrimage survey") && shown.contains("Choir rehearsal"));
        // The youth group's poll is hidden by its rules. The Christmas concert is closed and may
        // appear only in the closed list.
        assertFalse(shown, shown.contains("Youth outing") || shown.contains("Christmas concert"));
        assertEquals("5", ((TextView) find(polls, R.id.activeNumber)).getText().toString());
        assertEquals("1", ((TextView) find(polls, R.id.closedNumber)).getText().toString());

        showWindow(polls);
        // The closed list stays hidden until its header is clicked.
        find(polls, R.id.closedHeader).performClick();
        RecyclerView closed = find(polls, R.id.closedRecyclerView);
        await("the closed polls shown", () -> closed.getVisibility() == View.VISIBLE && closed.getChildCount() == 1);
        assertTrue(texts(closed).contains("Christmas concert"));
        closed.getChildAt(0).performClick();
        // Tapping a closed poll shows a refusal and starts no detail screen.
        await("the closed poll refused", () -> screen(polls).contains("This poll is closed."));
        assertNull(shadowOf(polls).getNextStartedActivity());
    }

    @Test
    public void singleChoiceVoteIsRefusedWithNothingChosenAndChangesTheCounts() {
        PollsActivity polls = openPolls();
        PollDetailActivity poll = openPoll(polls, "Feast day", "Saturday");
        tap(poll, "Send");
        await("the empty vote refused", () -> screen(poll).contains("Please choose an answer first."));
        assertFalse(poll.isFinishing());

        // This is a single-choice poll, so tapping Saturday after Sunday replaces the earlier
        // pick.
        tap(poll, "Sunday");
        tap(poll, "Saturday");
        tap(poll, "Send");
        awaitVoted(poll);

        // The second choice replaced the first: Saturday 6 + 1 and Sunday 9 of 16 votes.
        PollDetailActivity again = openPoll(polls, "Feast day", "Saturday");
        // Saturday at 7 of 16 is 43.75% and Sunday at 9 of 16 is 56.25%, shown as 44% and 56%.
        await("the new counts", () -> screen(again).contains("44%") && screen(again).contains("56%"));
    }

    @Test
    public void multipleChoiceVoteSendsEveryChosenReply() {
        PollsActivity polls = openPolls();
        PollDetailActivity poll = openPoll(polls, "Summer camp", "Hiking");
        // The second tap on Music unticks it, so only Hiking and Sports are sent.
        tap(poll, "Hiking");
        tap(poll, "Music");
        tap(poll, "Sports");
        tap(poll, "Music");
        tap(poll, "Send");
        awaitVoted(poll);

        // Music was unticked: Hiking 4 + 1, Music 3, Sports 5 + 1 of 14 votes.
        PollDetailActivity again = openPoll(polls, "Summer camp", "Hiking");
        // 5, 3 and 6 of 14 are 35.7%, 21.4% and 42.9%, shown as 36%, 21% and 43%.
        await("the new counts", () -> screen(again).contains("36%") && screen(again).contains("21%") && screen(again).contains("43%"));
    }

    @Test
    public void freeTextVoteIsRefusedWhenEmptyAndRecordedWhenWritten() throws Exception {
        PollsActivity polls = openPolls();
        // Opened without openPoll, whose wait looks for a reply's text. This poll is answered in
        // the replyContent field instead.
        tapRow(find(polls, R.id.activeRecyclerView), "Suggestions");
        PollDetailActivity poll = next(polls, PollDetailActivity.class);
        TextView answer = find(poll, R.id.replyContent);
        tap(poll, "Send");
        await("the empty answer refused", () -> screen(poll).contains("Please write an answer first."));
        assertFalse(poll.isFinishing());

        answer.setText("More evening masses");
        tap(poll, "Send");
        awaitVoted(poll);
        // The backend's user_reply flag for poll 102093 shows the written answer was stored.
        assertTrue(backendPoll(102093).getBoolean("user_reply"));
    }

    @Test
    public void complexPollIsAnsweredStepByStepThroughTheStepper() throws Exception {
        PollsActivity polls = openPolls();
        PollDetailActivity poll = openPoll(polls, "Pilgrimage survey", "Assisi");
        assertTrue(screen(poll).contains("Step 1 of 2"));
        tap(poll, "Next");
        // Next without an answer leaves the stepper on step 1.
        await("the unanswered step refused", () -> screen(poll).contains("Please choose an answer first."));
        assertTrue(screen(poll).contains("Step 1 of 2"));

        tap(poll, "Assisi");
        tap(poll, "Next");
        await("the second step", () -> screen(poll).contains("Step 2 of 2"));
        // Going back and choosing Lourdes must replace Assisi as the answer to step 1.
        tap(poll, "Back");
        await("the first step again", () -> screen(poll).contains("Step 1 of 2"));
        tap(poll, "Lourdes");
        tap(poll, "Next");
        await("the second step", () -> screen(poll).contains("Step 2 of 2"));
        tap(poll, "By train");
        tap(poll, "Complete");
        awaitVoted(poll);

        // The step answered again keeps its last answer only.
        JSONObject steps = backendPoll(102094);
        // Each step's replies_id holds a single id, so step 1's earlier answer was not sent
        // alongside the later one.
        assertEquals("[102107]", steps.getJSONArray("polls").getJSONObject(0).getJSONArray("replies_id").toString());
        assertEquals("[102109]", steps.getJSONArray("polls").getJSONObject(1).getJSONArray("replies_id").toString());
        // Assisi 7 and Lourdes 5 + 1 of 13 votes.
        PollDetailActivity again = openPoll(polls, "Pilgrimage survey", "Assisi");
        // 7 and 6 of 13 are 53.8% and 46.2%, shown as 54% and 46%.
        await("the new counts", () -> screen(again).contains("54%") && screen(again).contains("46%"));
    }
}
