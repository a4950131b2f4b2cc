/*
 * Robolectric tests of the score and TV screens against a local StandInServer. The server serves
 * JSON files copied from stubs/data into a fresh temp folder for each test, so a test can rewrite
 * or delete a response mid-run. The server records each request's parameters, which tests read
 * back with requests(path). Network calls finish off the main thread, so waitFor polls a condition
 * while draining the main looper. Static fields of AppConfig and Jzvd are reset before each test,
 * since no activity owns them.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnedex.watchtv.Adapter.C_Pre_MatchLive_ScoreActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import standin.StandInServer;
import unnamed.AppConfig;
import unnamed.ScorecardFragment;

/** Score list → details → scorecard, live TV → video error screen, and the watch screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTvTest {
    /**
     * Per-test copy of the served data; tests edit files here to change what the server answers
     * next.
     */
    private Path data;
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        data = Files.createTempDirectory("scoretv");
        Path from = Paths.get("stubs", "data");
        // Files.walk also yields folders, hence the regular-file check. Parent folders are created
        // first because Files.copy does not create them, and try-with-resources closes the walk's
        // stream.
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            // The cast turns the stream's iterator method into an Iterable so a for-each loop can
            // use it.
            for (Path p : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(p)) {
                    Files.createDirectories(data.resolve(from.relativize(p)).getParent());
                    Files.copy(p, data.resolve(from.relativize(p)));
                }
            }
        }
        // Served from the copy, never from stubs/data itself, so edits stay within this test.
        server = StandInServer.start(data);
        // Both fields are static; a test that opens details without an intent sets url itself.
        AppConfig.url = null;
        AppConfig.liveLoad = false;
        // No player is left current from an earlier test, so the watch test's identity check sees
        // its own player.
        Jzvd.CURRENT_JZVD = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds with a "timed out" failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs callbacks posted to the main looper, where results from network
            // threads are delivered, then sleeps 10 ms to let those threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait for the row first; id picks a TextView inside the row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private field
        // is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set on as a swipe would, so tests can wait for the screen to turn the spinner off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private C_Pre_MatchLive_ScoreActivity loadedScoreList() throws InterruptedException {
        C_Pre_MatchLive_ScoreActivity list = Robolectric.buildActivity(C_Pre_MatchLive_ScoreActivity.class).setup().get();
        // The progress dialog must be shown during setup, before any answer arrives.
        assertTrue(ShadowDialog.getShownDialogs().contains(list.progressDialog.mProgressDialog));
        // Row 1 being bound means the answer came and at least two rows are laid out.
        waitFor(() -> list.scoreRecycler.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private ScorecardFragment loadedScorecard(C_Crick_Pre_DetailsScoreAct details) throws InterruptedException {
        // Lets the details screen's pager add its first fragment, expected to be the scorecard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ScorecardFragment card = (ScorecardFragment) details.getSupportFragmentManager().getFragments().get(0);
        // Loaded means the refresh layout is visible and the venue has text.
        waitFor(() -> card.refreshLayout.getVisibility() == View.VISIBLE && card.venue.length() > 0);
        return card;
    }

    @Test
    public void scoreListRowOpensDetailsWithServerScorecard() throws Exception {
        C_Pre_MatchLive_ScoreActivity list = loadedScoreList();
        assertFalse(list.progressDialog.mProgressDialog.isShowing());
        // The score list's first request sends unique_key as the text "null".
        assertEquals("null", server.requests("/score/hl-match.php").get(0).get("unique_key"));
        assertEquals("Border-Gavaskar Trophy", rowText(list.scoreRecycler, 0, R.id.seriesNameTv));
        assertEquals("245/4", rowText(list.scoreRecycler, 0, R.id.t1ScoreTv));
        assertEquals(View.GONE, list.scoreRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.t2ScoreTv).getVisibility());
        assertEquals("Preview", rowText(list.scoreRecycler, 1, R.id.matchStatusTv));
        assertTrue(rowText(list.scoreRecycler, 1, R.id.matchNoteStatusTv).startsWith("Starts at: "));
        assertEquals(View.GONE, list.noMatchText.getVisibility());

        list.scoreRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(C_Crick_Pre_DetailsScoreAct.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so the details screen gets the extras the row click set.
        C_Crick_Pre_DetailsScoreAct details = Robolectric.buildActivity(C_Crick_Pre_DetailsScoreAct.class, next).setup().get();
        assertEquals("Scorecard", ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        ScorecardFragment card = loadedScorecard(details);
        Map<String, String> sent = server.requests("/scorecard").get(0);
        // The key sent in the url parameter is the one the row's intent carried.
        assertEquals("scorecard-ind-vs-aus-1", sent.get("url"));
        assertEquals("IND", card.teamName1.getText().toString());
        assertEquals("245/4 (52.3)", card.teamScore1.getText().toString());
        assertEquals("4.67", card.crrView.getText().toString());
        assertEquals("Venue: Perth Stadium", card.venue.getText().toString());
        waitFor(() -> card.commentaryRecycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Rohit Sharma", rowText(card.batsmenRecycler, 0, R.id.player_name));
        assertEquals("88", rowText(card.batsmenRecycler, 0, R.id.player_col1));
        assertEquals("Pat Cummins", rowText(card.bowlerRecycler, 0, R.id.player_name));
        assertEquals("3.43", rowText(card.bowlerRecycler, 0, R.id.player_col5));
        // Each recent-ball item is a bare TextView; three balls are listed, the first a 4.
        assertEquals("4", ((TextView) card.recentRecycler.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals(3, card.recentRecycler.getAdapter().getItemCount());
        assertEquals("Left alone outside off.", rowText(card.commentaryRecycler, 1, R.id.commentary_text));
        // The commentary placeholder text stays hidden while commentary is listed.
        assertEquals(View.GONE, card.commentariesText.getVisibility());
    }

    @Test
    public void refreshWithNoMatchesShowsNoLiveMatch() throws Exception {
        C_Pre_MatchLive_ScoreActivity list = loadedScoreList();
        Files.write(data.resolve("hl-match/null.json"), "{\"score\":[]}".getBytes());
        pullToRefresh(list.swipeRefresh);
        // The empty score array must show the no-match text, empty the adapter and stop the
        // spinner; two requests prove the refresh went to the server.
        waitFor(() -> list.noMatchText.getVisibility() == View.VISIBLE);
        assertEquals(2, server.requests("/score/hl-match.php").size());
        assertEquals(0, list.scoreRecycler.getAdapter().getItemCount());
        assertFalse(list.swipeRefresh.isRefreshing());
    }

    @Test
    public void failedRefreshStopsTheSpinner() throws Exception {
        C_Pre_MatchLive_ScoreActivity list = loadedScoreList();
        // An answer without the score key: the spinner must still stop.
        Files.write(data.resolve("hl-match/null.json"), "{\"matches\":[]}".getBytes());
        pullToRefresh(list.swipeRefresh);
        waitFor(() -> !list.swipeRefresh.isRefreshing());
        assertEquals(2, server.requests("/score/hl-match.php").size());

        // With the file gone the server has no data to give; the spinner must stop after this
        // third request as well.
        Files.delete(data.resolve("hl-match/null.json"));
        pullToRefresh(list.swipeRefresh);
        waitFor(() -> !list.swipeRefresh.isRefreshing());
        assertEquals(3, server.requests("/score/hl-match.php").size());
    }

    @Test
    public void offlineScoreListDialogOkFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network: the list screen must show its alert instead of calling the server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        C_Pre_MatchLive_ScoreActivity list = Robolectric.buildActivity(C_Pre_MatchLive_ScoreActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        assertTrue(server.requests("/score/hl-match.php").isEmpty());
    }

    @Test
    public void scorecardWithoutRunRateStillListsCommentaryAndRecentBalls() throws Exception {
        Path file = data.resolve("scorecard/scorecard-ind-vs-aus-1.json");
        // The run rate becomes the text "null" in this test's copy of the scorecard.
        Files.write(file, new String(Files.readAllBytes(file)).replace("\"4.67\"", "\"null\"").getBytes());
        // With no intent, the details screen takes the scorecard key from AppConfig.url.
        AppConfig.url = "scorecard-ind-vs-aus-1";
        C_Crick_Pre_DetailsScoreAct details = Robolectric.buildActivity(C_Crick_Pre_DetailsScoreAct.class).setup().get();
        ScorecardFragment card = loadedScorecard(details);
        // With the run rate "null", the partnership view stays empty. Commentary (2 items, first
        // ball 52.3) and the 3 recent balls still load, and the refresh layout is disabled.
        assertEquals("", card.currentPartnership.getText().toString());
        assertEquals(2, card.commentaryList.size());
        assertEquals("52.3", card.commentaryList.get(0).overBall);
        assertEquals(3, card.recentList.size());
        assertFalse(card.refreshLayout.isEnabled());
    }

    @Test
    public void scorecardNetworkErrorClosesDetails() throws Exception {
        // No file exists for this key, so the request fails; the details screen must still send
        // the key and then finish.
        AppConfig.url = "no-such-match";
        C_Crick_Pre_DetailsScoreAct details = Robolectric.buildActivity(C_Crick_Pre_DetailsScoreAct.class).setup().get();
        waitFor(details::isFinishing);
        assertEquals("no-such-match", server.requests("/scorecard").get(0).get("url"));
    }

    @Test
    public void liveTvReportsToServerAndTilesReachVideoScreenAndBack() throws Exception {
        C_Crick_LivetvActs tv = Robolectric.buildActivity(C_Crick_LivetvActs.class).setup().get();
        // Waits for the live TV screen to log the server's answer under the tag livetv, which
        // happens after its report is posted.
        waitFor(() -> ShadowLog.getLogsForTag("livetv").stream().anyMatch(l -> l.msg.equals("answer: {\"status\":\"ok\"}")));
        List<Map<String, String>> posts = server.requests("/livetv");
        assertEquals(1, posts.size());
        // The single report carries the field hack as "00" and the app's package name as pkg.
        assertEquals("00", posts.get(0).get("hack"));
        assertEquals(tv.getPackageName(), posts.get(0).get("pkg"));

        Intent video = null;
        // Every one of the six tiles must open the video error screen; the last intent is kept to
        // build that screen.
        for (int id : new int[] {R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score5, R.id.score6}) {
            tv.findViewById(id).performClick();
            video = shadowOf(tv).getNextStartedActivity();
            assertEquals(C_Crick_Video_error_Activity.class.getName(), video.getComponent().getClassName());
        }

        C_Crick_Video_error_Activity error = Robolectric.buildActivity(C_Crick_Video_error_Activity.class, video).setup().get();
        JzvdStd player = error.findViewById(R.id.webplayer2);
        assertEquals(R.drawable.ssrc, shadowOf(player.posterImageView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, error.anotherServerText.getVisibility());
        // The link to another server is hidden at first and shown once two seconds of posted work
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, error.anotherServerText.getVisibility());
        error.anotherServerText.performClick();
        // Tapping it returns to live TV and finishes the error screen.
        assertEquals(C_Crick_LivetvActs.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());
    }

    @Test
    public void watchScreenPlaysConfiguredUrlAndReleasesOnPause() {
        // The controller is kept so the test can pause the activity later.
        ActivityController<C_Crick_WatchActivity> controller = Robolectric.buildActivity(C_Crick_WatchActivity.class).setup();
        C_Crick_WatchActivity watch = controller.get();
        JzvdStd player = watch.findViewById(R.id.webplayer);
        assertEquals(watch.getString(R.string.default_video_url), player.jzDataSource.getCurrentUrl());
        // Marks the player's wifi tip as already shown, so tapping start plays without that
        // prompt.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        player.startButton.performClick();
        assertSame(player, Jzvd.CURRENT_JZVD);
        // Pausing must release playback, leaving no current player and the player back in its
        // normal state.
        controller.pause();
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
    }
}
