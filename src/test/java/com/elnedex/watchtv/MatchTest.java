/*
 * Robolectric tests of the match screens. Before each test, the stubs/data tree is copied into a
 * fresh temporary directory and served by StandInServer. Activities are opened through open so
 * stopAll can tear them down. The tests wait on the main looper until the fragment in
 * main_container shows the expected text. Since the screens pick up changes, edit can rewrite a
 * JSON file mid-test to prove polling, and server.requests shows which queries reached the server.
 * Offline cases clear the active network in the ConnectivityManager's Robolectric shadow.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import standin.StandInServer;
import unnamed.LiveScoreFragment;
import unnamed.MatchListFragment;
import unnamed.NewMatchesFragment;
import unnamed.OddsFragment;
import unnamed.PlayingXiFragment;
import unnamed.ResultsFragment;
import unnamed.SettingsFragment;
import unnamed.StatsFragment;
import unnamed.TestPlayingXiFragment;
import unnamed.UpcomingFragment;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private static final String T20 = "England vs Pakistan, 2nd T20I";
    /**
     * This test's own copy of the data, which edit changes in place.
     */
    private Path data;
    private StandInServer server;
    /**
     * Every activity built through open, so each can be paused, stopped and destroyed before the
     * server stops.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("matchdata");
        Path from = Paths.get("stubs", "data");
        // Files.walk lists a directory before its contents, so each target directory exists before
        // the files under it are copied.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        server = StandInServer.start(data);
    }

    @After
    public void stopAll() {
        // Activities are torn down first, and the server is stopped only after them.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Bundles the four extras C_Crick_Start_ActI reads, for example ("102", T20, "Live", "T20").
     */
    private static Intent match(String id, String title, String state, String format) {
        return new Intent().putExtra("MatchId", id).putExtra("Match", title).putExtra("MatchType", state).putExtra("MatchT", format);
    }

    /** Runs the main looper until the value is non-null and not false (10 s at most). */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T v = value.get();
            // Boolean.FALSE counts as not yet met, so a boolean condition works the same way as a
            // value lookup.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
        }
        throw new AssertionError("timed out");
    }

    /** The text of every shown TextView under the view. */
    private static String shown(View v) {
        StringBuilder out = new StringBuilder();
        // Shown TextViews add a line even when empty, so expected texts containing \n match one
        // line per TextView in tree order.
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(shown(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static Fragment tab(FragmentActivity a) {
        // Null until a fragment has been added to main_container.
        return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits until the activity shows a fragment of exactly this class whose view shows the text. */
    private static Fragment waitForTab(FragmentActivity a, Class<?> cls, String text) throws InterruptedException {
        return waitFor(() -> {
            Fragment f = tab(a);
            // The class check is exact, not instanceof, so a subclass does not match. An empty
            // text is contained in any string, so "" waits only for the fragment's view to exist.
            return f != null && f.getClass() == cls && f.getView() != null && shown(f.getView()).contains(text) ? f : null;
        });
    }

    /** Taps the row of the list at the position. */
    private static void tapRow(RecyclerView list, int position) {
        // The index counts rows currently attached to the list, which equals the adapter position
        // only while the list sits at the top.
        View row = list.getChildAt(position);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Replaces every occurrence in the whole file; if from is not found, the file is rewritten
     * unchanged and nothing signals it.
     */
    private void edit(String file, String from, String to) throws Exception {
        Path p = data.resolve(file);
        Files.write(p, new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each of the five tiles must start an Intent with pos 1 to 5. The activity opened from that
     * Intent must then show the matching fragment class and text, and must not show the text in
     * hides.
     */
    @Test
    public void mainTilesOpenEachTabWithItsContent() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        int[] tiles = {R.id.ll_matches, R.id.ll_matches_new, R.id.ll_upcoming, R.id.ll_results, R.id.ll_setting};
        Class<?>[] tabs = {MatchListFragment.class, NewMatchesFragment.class, UpcomingFragment.class, ResultsFragment.class, SettingsFragment.class};
        String[] shows = {"India vs Australia, 1st Test", "India vs Australia, 1st Test", "Sri Lanka vs Bangladesh, 1st Test",
                "New Zealand won by 5 wickets", "Privacy policy"};
        String[] hides = {"", "New Zealand won by 5 wickets", "India vs Australia", "India vs Australia", "India"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("pos"));
            C_Crick_MultiStart_ActI multi = open(C_Crick_MultiStart_ActI.class, next);
            Fragment f = waitForTab(multi, tabs[i], shows[i]);
            // The hides check runs only after the expected text is shown, so it cannot pass merely
            // because nothing has loaded yet.
            if (!hides[i].isEmpty()) assertFalse(hides[i], shown(f.getView()).contains(hides[i]));
        }
    }

    @Test
    public void matchesTabListsLiveMatchesAndFollowsTheServer() throws Exception {
        C_Crick_MultiStart_ActI multi = open(C_Crick_MultiStart_ActI.class, new Intent().putExtra("pos", "1"));
        waitForTab(multi, MatchListFragment.class, "139/3");
        // The second wait passes only if the tab fetches the file again and redraws, which proves
        // it keeps polling.
        edit("matches/live.json", "139/3", "151/4");
        waitForTab(multi, MatchListFragment.class, "151/4");
    }

    @Test
    public void tappingALiveMatchOpensItsTitleAndLiveScore() throws Exception {
        C_Crick_MultiStart_ActI multi = open(C_Crick_MultiStart_ActI.class, new Intent().putExtra("pos", "1"));
        waitForTab(multi, MatchListFragment.class, T20);
        // Row 1 is the second attached row, the T20 match with id 102.
        tapRow(multi.findViewById(R.id.recyclerMatches), 1);
        Intent next = shadowOf(multi).getNextStartedActivity();
        assertEquals(C_Crick_Start_ActI.class.getName(), next.getComponent().getClassName());
        // All four extras are joined with | so one assertion compares them together.
        assertEquals("102|" + T20 + "|Live|T20", next.getStringExtra("MatchId") + "|" + next.getStringExtra("Match") + "|"
                + next.getStringExtra("MatchType") + "|" + next.getStringExtra("MatchT"));
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, next);
        assertEquals(T20, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        String board = shown(waitForTab(screen, LiveScoreFragment.class, "Pakistan need 46 runs in 30 balls").getView());
        assertTrue(board, board.contains("139/3") && board.contains("Edgbaston") && board.contains("Hari Mehta"));
        // The first score request carries the MatchId passed in the Intent.
        assertEquals("102", server.requests("/scores").get(0).get("MatchId"));
    }

    @Test
    public void liveMatchTabsSwitch() throws Exception {
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, match("102", T20, "Live", "T20"));
        waitForTab(screen, LiveScoreFragment.class, "139/3");
        // Each tap must bring up its fragment class with its text; the last tap returns to the
        // live score.
        int[] navs = {R.id.navigation_playing11, R.id.navigation_odds, R.id.navigation_stats, R.id.navigation_home};
        Class<?>[] tabs = {PlayingXiFragment.class, OddsFragment.class, StatsFragment.class, LiveScoreFragment.class};
        String[] shows = {"Pakistan\nHari Mehta", "Favourite: Pakistan\nRate: 62 - 65", "Partnership: 44 (27)", "139/3"};
        for (int i = 0; i < navs.length; i++) {
            screen.findViewById(navs[i]).performClick();
            waitForTab(screen, tabs[i], shows[i]);
        }
    }

    @Test
    public void nonLiveTestMatchOpensOnTestPlayingXi() throws Exception {
        // A non-live Test match opens on TestPlayingXiFragment, and the bottom navigation is
        // hidden.
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, match("104", "Sri Lanka vs Bangladesh, 1st Test", "Upcoming", "Test"));
        waitForTab(screen, TestPlayingXiFragment.class, "Sri Lanka\n");
        assertEquals(View.GONE, screen.findViewById(R.id.homenav).getVisibility());
    }

    @Test
    public void finishedOdiFromResultsOpensOnPlayingXi() throws Exception {
        // pos 4 opens the results tab; its first row must start a match screen with MatchType
        // Completed, which opens on PlayingXiFragment.
        C_Crick_MultiStart_ActI multi = open(C_Crick_MultiStart_ActI.class, new Intent().putExtra("pos", "4"));
        waitForTab(multi, ResultsFragment.class, "New Zealand won by 5 wickets");
        tapRow(multi.findViewById(R.id.recyclerMatches), 0);
        Intent next = shadowOf(multi).getNextStartedActivity();
        assertEquals("Completed", next.getStringExtra("MatchType"));
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, next);
        waitForTab(screen, PlayingXiFragment.class, "New Zealand\n");
    }

    @Test
    public void settingsOpenTheStorePageAndThePrivacyPolicy() throws Exception {
        C_Crick_MultiStart_ActI multi = open(C_Crick_MultiStart_ActI.class, new Intent().putExtra("pos", "5"));
        waitForTab(multi, SettingsFragment.class, "Rate us");
        multi.findViewById(R.id.settings_rate).performClick();
        assertEquals("market://details?id=com.elnedex.watchtv", shadowOf(multi).getNextStartedActivity().getDataString());
        multi.findViewById(R.id.settings_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(multi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void speakerReadsTheCommentaryAndEachNewLine() throws Exception {
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, match("102", T20, "Live", "T20"));
        LiveScoreFragment live = (LiveScoreFragment) waitForTab(screen, LiveScoreFragment.class, "swept for six");
        // Turns the speaker on; the shadow records the text passed to TextToSpeech.
        live.speaker.performClick();
        assertEquals("Owens to Mehta, swept for six over square leg", shadowOf(live.textToSpeech).getLastSpokenText());
        // Puts two balls, 4 and 1, at the head of a new lastBalls array and moves the old array
        // under before. After the commentary change, the new line must be spoken without another
        // tap.
        edit("scores/102.json", "\"lastBalls\": [", "\"lastBalls\": [\"4\", \"1\"], \"before\": [");
        edit("scores/102.json", "swept for six over square leg", "edged to the keeper, out");
        waitFor(() -> "Owens to Mehta, edged to the keeper, out".equals(shadowOf(live.textToSpeech).getLastSpokenText()));
        // Only two balls are present, so the last four of the six slots are blank.
        assertEquals("4|1||||", balls(live));
        // Restores the original six-ball array, so all six slots fill again.
        edit("scores/102.json", "\"lastBalls\": [\"4\", \"1\"], \"before\": [", "\"lastBalls\": [");
        waitFor(() -> "1|1|W|0|2|6".equals(balls(live)));
        // A second tap turns the speaker off, and the shadow reports speech as stopped.
        live.speaker.performClick();
        assertTrue(shadowOf(live.textToSpeech).isStopped());
    }

    /**
     * Joins the six ball TextViews with |, so blank slots show as empty fields.
     */
    private static String balls(LiveScoreFragment live) {
        return live.balls1.getText() + "|" + live.balls2.getText() + "|" + live.balls3.getText() + "|"
                + live.balls4.getText() + "|" + live.balls5.getText() + "|" + live.balls6.getText();
    }

    @Test
    public void offlineScoreScreenWaitsAndPullStartsPollingOnceOnline() throws Exception {
        // Kept so the network can be restored later in the test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        C_Crick_Start_ActI screen = open(C_Crick_Start_ActI.class, match("102", T20, "Live", "T20"));
        // An empty text waits only for the fragment's view, since offline it has no score to show.
        LiveScoreFragment live = (LiveScoreFragment) waitForTab(screen, LiveScoreFragment.class, "");
        assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
        // No score request reached the server while offline.
        assertTrue(server.requests("/scores").isEmpty());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Reads SwipeRefreshLayout's private listener by reflection so onRefresh can be called the
        // way a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(live.swipeRefresh)).onRefresh();
        // With the network back, the refresh starts the fetch, and the score appears.
        waitForTab(screen, LiveScoreFragment.class, "139/3");
    }

    @Test
    public void offlineMatchesTabSaysSo() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        open(C_Crick_MultiStart_ActI.class, new Intent().putExtra("pos", "1"));
        waitFor(() -> "No network connection".equals(ShadowToast.getTextOfLatestToast()));
        // The offline matches tab shows its toast without sending any request to the server.
        assertTrue(server.requests("/matches/live").isEmpty());
    }
}
