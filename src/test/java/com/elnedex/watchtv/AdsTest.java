/*
 * Robolectric tests of the app's ad flow. runSplash serves a temporary data directory through
 * StandInServer so the splash screen can load its ad config and the more-apps list. The tests then
 * check the start screen's ad slots for each moreappads value. The gate tests skip the server:
 * they write the shared preferences directly and call AdManager.loadAds, then check how the
 * welcome screen's accept button reacts to ClickCounter. In those tests, a tap made while the
 * count stands at 3 shows an interstitial before navigating and resets the count to 1.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.AdManager;
import unnamed.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Set only by runSplash, so it stays null in the two gate tests; that is why stopServer checks
     * for null.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static Context app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Polls up to 300 times. Each pass advances the main looper's clock by 100 ms and sleeps 10 ms
     * of real time so work on other threads can progress. That allows about 30 s of looper time
     * before assertTrue fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked once before the loop, so a condition that already holds returns without idling
        // the looper.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Runs the app from its start against the stand-in server until the splash opens the welcome screen. */
    private void runSplash() throws Exception {
        // A fresh directory per call keeps written files from leaking between tests; the stubs
        // path is relative, so the tests must run from the project root.
        Path data = Files.createTempDirectory("ads");
        Files.copy(Paths.get("stubs", "data", "server.properties"), data.resolve("server.properties"));
        // Link and logo URLs in both files are prefixed with the app's own base_url string.
        String base = app().getString(R.string.base_url);
        // The unit strings written here are what the tests later look for: open-unit in the
        // app-open dialog and native-unit in the native ad text.
        Files.write(data.resolve("config.json"), ("{\"app\":[{\"admobbanner\":\"banner-unit\","
                + "\"admobinterstitial\":\"inter-unit\",\"admobnative\":\"native-unit\",\"admobappid\":\"app-id\","
                + "\"admobopenads\":\"open-unit\",\"timeinterval\":\"3\",\"timeloop\":\"0\",\"isvpn\":\"0\","
                + "\"moreappads\":\"0\",\"gameidunity\":\"game\",\"interstitalidunity\":\"unity-inter\","
                + "\"moreapplink\":\"" + base + "moreapps\"}]}").getBytes());
        // Two entries, so both more-apps lists must report two items, and the second row must be
        // named Second App and open the second URL.
        Files.write(data.resolve("moreapps.json"), ("{\"app\":[{\"applogo\":\"" + base + "logo1.png\","
                + "\"appname\":\"First App\",\"appurl\":\"https://example.org/first\"},{\"applogo\":\"" + base
                + "logo2.png\",\"appname\":\"Second App\",\"appurl\":\"https://example.org/second\"}]}").getBytes());
        // Stored in the field before anything can fail, so the @After method stops it even when an
        // assertion below throws.
        server = StandInServer.start(data);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda hand the started Intent out of waitFor, since it
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the first non-null result is
        // kept here rather than fetched again.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The list can still be filling after the welcome screen has been started, so this second
        // wait is needed before the more-apps test reads it.
        waitFor(() -> SplashActivity.appList.size() == 2);
    }

    /**
     * commit writes synchronously, so the StartActivity built right after this call already sees
     * the new value.
     */
    private static void setMoreAppAds(String value) {
        app().getSharedPreferences("mysession", Context.MODE_PRIVATE).edit().putString("moreappads", value).commit();
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /**
     * Values 0 and 3 both give the native ad path: the large container shows heading and body, the
     * small one the headline, and the more-apps layout stays gone.
     */
    @Test
    public void splashShowsAppOpenAdThenSlotsShowNativeAd() throws Exception {
        runSplash();
        // The app-open ad loaded for the config's unit showed before the welcome screen opened.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("open-unit"));
        for (String value : new String[] {"0", "3"}) {
            setMoreAppAds(value);
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            FrameLayout large = start.findViewById(R.id.adsContainer);
            FrameLayout small = start.findViewById(R.id.adsContainer1);
            assertEquals("Test ad native-unit", text(large, R.id.aal_tv_Heading));
            assertEquals("Stand-in native ad for unit native-unit", text(large, R.id.aal_tv_Body));
            assertEquals("Test ad native-unit", text(small, R.id.ad_headline));
            assertEquals(View.VISIBLE, start.findViewById(R.id.main_ad_ly).getVisibility());
            assertEquals(View.GONE, start.findViewById(R.id.moreapp_ly1).getVisibility());
        }
    }

    /**
     * Values 1 and 2 hide the ad layout and fill both RecyclerViews from the server's two-entry
     * list.
     */
    @Test
    public void moreAppsSlotsListServerAppsAndTapOpensUrl() throws Exception {
        runSplash();
        for (String value : new String[] {"1", "2"}) {
            setMoreAppAds(value);
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(View.GONE, start.findViewById(R.id.main_ad_ly).getVisibility());
            for (int id : new int[] {R.id.moreapp_bignative_rv, R.id.moreapp_smallnative_rv}) {
                RecyclerView list = start.findViewById(id);
                // Measuring at 1080 px wide and at most 1920 px tall, then laying out, makes the
                // list create and bind its rows, so getChildAt(1) is the second app's row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                assertEquals(2, list.getAdapter().getItemCount());
                View second = list.getChildAt(1);
                assertEquals("Second App", text(second, R.id.more_app_name));
                second.performClick();
                // Taking the Intent removes it from the queue, so the check on the next list sees
                // only the Intent its own tap starts.
                Intent open = shadowOf(start).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, open.getAction());
                assertEquals("https://example.org/second", open.getDataString());
            }
        }
    }

    /**
     * Builds the ad state without the splash or server. It stores the interstitial unit and
     * moreappads 0 in mysession, and 3 under saveStaticCurrentTimeStamp in the other preferences
     * file. It then runs AdManager.loadAds on a bare Activity; the empty unit is what the
     * no-interstitial test passes.
     */
    private static void prepareGate(String interstitialUnit) {
        app().getSharedPreferences("mysession", Context.MODE_PRIVATE).edit()
                .putString("admobinterstitial", interstitialUnit).putString("moreappads", "0").commit();
        app().getSharedPreferences("com.app.locationtracker", Context.MODE_PRIVATE).edit()
                .putString("saveStaticCurrentTimeStamp", "3").commit();
        AdManager.loadAds(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * The first two taps navigate at once and raise the count to 2 and then 3. The third tap, made
     * at count 3, shows the inter-unit dialog instead of navigating.
     */
    @Test
    public void thirdCountedTapShowsInterstitialAndNavigatesAfterClose() {
        prepareGate("inter-unit");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View accept = welcome.findViewById(R.id.tv_accept_continue);
        for (String expected : new String[] {"2", "3"}) {
            accept.performClick();
            assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            assertEquals(expected, ClickCounter.getCount(welcome));
        }
        accept.performClick();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertTrue(shadowOf(ad).getMessage().toString().contains("inter-unit"));
        // Nothing has started while the ad is showing; navigation waits for the dialog.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Idling runs the main looper's queued work, after which PrivacyPolicyActivity has started
        // and the count is back at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", ClickCounter.getCount(welcome));
    }

    /**
     * With the count already at 3 and an empty interstitial unit, the tap navigates at once and
     * still resets the count to 1.
     */
    @Test
    public void atLimitWithNoInterstitialLoadedNavigatesAtOnce() {
        prepareGate("");
        ClickCounter.setCount(app(), "3");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.tv_accept_continue).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", ClickCounter.getCount(welcome));
    }
}
