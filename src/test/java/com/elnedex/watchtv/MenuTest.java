/*
 * Robolectric tests that open each menu screen on its own, tap a button or tile, and check three
 * things: which activity the tap starts, with what extras and flags, and whether the screen
 * finishes. Robolectric records started intents instead of launching them, so each next screen is
 * built fresh with an empty intent. Taps pass through a gate kept in shared preferences plus
 * ClickCounter. @Before puts the gate below its limit with no interstitial loaded; one test drives
 * the gate to its limit, and others test back navigation.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnedex.watchtv.Activity.ThreeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AdManager;
import unnamed.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The application context of the current Robolectric run; the gate's preferences and the click
     * count are written and read through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Sets the gate: the limit (config "timeinterval") and the current count. */
    private void gate(String limit, String count) {
        // SplashTest finds the config's "timeinterval" under this same file and key after launch,
        // so this value stands for the limit the splash would have saved. commit() writes
        // synchronously, so the value is in place before any activity opens.
        ctx.getSharedPreferences("com.app.locationtracker", Context.MODE_PRIVATE).edit()
                .putString("saveStaticCurrentTimeStamp", limit).commit();
        ClickCounter.setCount(ctx, count);
    }

    /** The state the splash leaves: no interstitial loaded; count below the limit. */
    @Before
    public void afterSplash() {
        // A static field, so it is cleared by hand; with no interstitial the gate has no ad to
        // show.
        AdManager.interstitialAd = null;
        // Limit 99 against count 1 keeps every tap in these tests below the limit, unless a test
        // calls gate again.
        gate("99", "1");
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views exist and take clicks; the empty intent carries no extras.
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    /** Clicks the view and returns the next started intent, checking its target. */
    private static Intent click(Activity a, int id, Class<?> expected) {
        a.findViewById(id).performClick();
        // Runs work the click posted to the main looper, so a start that is posted rather than
        // immediate is recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the intent from the recorded queue, so a later click on the same activity sees
        // only its own start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started from " + a.getClass().getSimpleName(), next);
        // A null expected class skips the target check; this is for implicit intents, whose
        // getComponent() is null.
        if (expected != null) assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void walkFromWelcomeToMainByTheButtons() {
        // Each hop opens the target screen anew rather than following the recorded intent, since
        // Robolectric does not launch it.
        click(open(WelcomeActivity.class), R.id.tv_accept_continue, PrivacyPolicyActivity.class);
        PrivacyPolicyActivity privacy = open(PrivacyPolicyActivity.class);
        click(privacy, R.id.agree_btn, StartActivity.class);
        assertTrue(privacy.isFinishing());
        Intent first = click(open(StartActivity.class), R.id.start, FirstActivity.class);
        // Bitwise test, so other flags on the intent do not matter.
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        click(open(FirstActivity.class), R.id.series_matches_btn, SecondActivity.class);
        click(open(SecondActivity.class), R.id.ranking_btn, ThreeActivity.class);
        click(open(ThreeActivity.class), R.id.cricket_news_btn, MainActivity.class);
        // Each of the six taps went through the gate below the limit and counted once.
        assertEquals("7", ClickCounter.getCount(ctx));
    }

    @Test
    public void atTheLimitTheTapWaitsForTheAdThenResetsTheCount() {
        // Count equal to the limit: the tap must still reach SecondActivity with no interstitial
        // loaded, and the count must come back as "1" instead of rising to "4".
        gate("3", "3");
        click(open(FirstActivity.class), R.id.live_match_btn, SecondActivity.class);
        assertEquals("1", ClickCounter.getCount(ctx));
    }

    @Test
    public void backFromWelcomeClosesTheTaskAndFromPrivacyFinishes() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
        PrivacyPolicyActivity privacy = open(PrivacyPolicyActivity.class);
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
        // Back from the policy screen only finishes it; no other screen is started.
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void backFromStartReachesExitWhoseYesAndNoWork() {
        StartActivity start = open(StartActivity.class);
        start.onBackPressed();
        // Back from the start screen opens ExitActivity but leaves the start screen running
        // beneath it.
        Intent exit = shadowOf(start).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(start.isFinishing());
        ExitActivity exitActivity = open(ExitActivity.class);
        click(exitActivity, R.id.yes, ThankYouActivity.class);
        // Both taps use the same exit screen; each click takes its own intent from the queue, so
        // the first start does not satisfy the second check.
        click(exitActivity, R.id.no, StartActivity.class);
    }

    @Test
    public void thankYouRatesClosesOrReturns() {
        ThankYouActivity thanks = open(ThankYouActivity.class);
        // The rating intent is implicit, so null skips the class check, and the market URI built
        // from this app's package is checked instead.
        Intent rate = click(thanks, R.id.exit_rate, null);
        assertEquals("market://details?id=" + ctx.getPackageName(), rate.getDataString());
        click(thanks, R.id.img_no, StartActivity.class);
        // Yes only finishes the screen, so no started intent is read.
        thanks.findViewById(R.id.img_yes).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void rateWithNoStoreShowsTheToast() {
        ThankYouActivity thanks = open(ThankYouActivity.class);
        // Makes Robolectric reject intents that no activity resolves, as on a device without the
        // store, so the rating tap must fall back to the toast.
        shadowOf(thanks.getApplication()).checkActivities(true);
        thanks.findViewById(R.id.exit_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(thanks).getNextStartedActivity());
    }

    @Test
    public void mainTilesCarryTheirPosAndLiveTvWaits1100ms() {
        MainActivity main = open(MainActivity.class);
        // The two included layouts each contain a view with id adsContainer1; looking it up inside
        // each include must give two different views.
        assertNotSame(main.findViewById(R.id.abc1).findViewById(R.id.adsContainer1),
                main.findViewById(R.id.abc2).findViewById(R.id.adsContainer1));
        int[] tiles = {R.id.ll_matches, R.id.ll_matches_new, R.id.ll_upcoming, R.id.ll_results, R.id.ll_setting};
        for (int i = 0; i < tiles.length; i++) {
            // Every tile leads to the same activity and differs only by the "pos" extra, which is
            // its 1-based place in this array: ll_results, at index 3, must send "4".
            Intent next = click(main, tiles[i], C_Crick_MultiStart_ActI.class);
            assertEquals(String.valueOf(i + 1), next.getStringExtra("pos"));
        }
        main.findViewById(R.id.livetv).performClick();
        // The live TV start is delayed: after 1000 ms nothing has started, and after 1100 ms it
        // has, so the delay lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(C_Crick_LivetvActs.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rankingShowsTabsAndPagesAndATabTapChangesThePage() throws Exception {
        RankingActivity ranking = open(RankingActivity.class);
        TabLayout tabs = ranking.findViewById(R.id.tabLayout);
        NonSwipeableViewPager pager = ranking.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("T20", tabs.getTabAt(2).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        // Tapping the tab's view selects the tab, and the pager must follow to page 2.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the fragment of page 2.
        Fragment page = ranking.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        assertTrue(page.isResumed());
        // The page's root view is itself the TextView.
        assertEquals("T20 rankings", ((TextView) page.requireView()).getText().toString());

        ranking.findViewById(R.id.backBtn).performClick();
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void pagerScrollsAlwaysOver350ms() throws Exception {
        NonSwipeableViewPager pager = open(RankingActivity.class).findViewById(R.id.pager);
        // ViewPager keeps its scroller in a private field, read here by reflection to check the
        // replacement that NonSwipeableViewPager installs.
        Field field = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(pager);
        assertTrue(scroller instanceof NonSwipeableViewPager.FixedDurationScroller);
        // Asks for 2000 ms, yet the duration comes out as 350, so the requested duration is
        // ignored.
        scroller.startScroll(0, 0, 500, 0, 2000);
        assertEquals(350, scroller.getDuration());
    }
}
