/*
 * Robolectric tests of SplashActivity's launch against a StandInServer. They cover a good config
 * being saved into preferences and the more-apps list being filled before the welcome screen
 * opens. They also cover failures that show a toast and finish, the offline dialog's retry, close
 * and back, and the in-app update check. Connectivity is set through the shadow
 * ConnectivityManager. Server calls complete off the main thread, so await polls while draining
 * the main looper, and the splash's 4 s delayed launch runs by advancing the looper clock.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.AppUpdateInfoListener;

/** Launch: remote config online, server down, bad config, offline dialog, update check. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Holds a custom data folder for the test that serves a broken config.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    /**
     * Serves the default data, the same config and more-apps files the first test reads directly.
     */
    @Before public void startServer() throws Exception { server = StandInServer.startDefault(); }

    @After public void stopServer() { server.stop(); }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds with a 10 ms sleep each, about 10 s plus idling time; the looper is
        // drained before each check so results posted from other threads count.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the splash's delayed launch (4 s) run, then waits for the screen it starts. */
    private static Intent awaitNextScreen(SplashActivity splash) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // peek leaves the intent queued; getNextStartedActivity then takes it.
        await("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is a connected Wi-Fi network; offline is no active network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void onlineLaunchStoresConfigFillsMoreAppsAndOpensWelcome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Expected values come from the very files the server serves: the first object of the
        // config's "app" array and the whole more-apps "app" array.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/config.json"))))
                .getJSONArray("app").getJSONObject(0);
        JSONArray apps = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/moreapps.json"))))
                .getJSONArray("app");
        // The list is static on SplashActivity; reaching its full size means the more-apps answer
        // has been parsed.
        await("more-apps list", () -> SplashActivity.appList.size() == apps.length());

        SharedPreferences session = splash.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        // All twelve keys listed below must be copied under the same names into the "mysession"
        // preferences; each key doubles as its failure message.
        assertEquals(12, config.length());
        for (String key : new String[]{"admobbanner", "admobinterstitial", "admobnative", "admobappid",
                "admobopenads", "timeinterval", "timeloop", "isvpn", "moreappads", "gameidunity",
                "interstitalidunity", "moreapplink"}) {
            assertEquals(key, config.getString(key), session.getString(key, null));
        }
        // timeinterval is also saved under the limit key that MenuTest's gate writes.
        assertEquals(config.getString("timeinterval"), splash.getSharedPreferences("com.app.locationtracker",
                Context.MODE_PRIVATE).getString("saveStaticCurrentTimeStamp", null));
        for (int i = 0; i < apps.length(); i++) {
            assertEquals(apps.getJSONObject(i).getString("appname"), SplashActivity.appList.get(i).appname);
            assertEquals(apps.getJSONObject(i).getString("appurl"), SplashActivity.appList.get(i).appurl);
        }
        // Exactly one request goes to each endpoint.
        assertEquals(1, server.requests("/config").size());
        assertEquals(1, server.requests("/moreapps").size());

        Intent next = awaitNextScreen(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes after starting the welcome screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownShowsToastAndClosesTheTask() throws Exception {
        // Stopping the server first makes the config call fail.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("finish", splash::isFinishing);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // No screen is started after the failure.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void configWithoutAppShowsToastAndClosesTheTask() throws Exception {
        Path data = tmp.getRoot().toPath();
        Files.copy(Paths.get("stubs/data/server.properties"), data.resolve("server.properties"));
        // The config has "apps" rather than "app"; server.properties is copied unchanged.
        Files.write(data.resolve("config.json"), "{\"apps\":[]}".getBytes());
        server = StandInServer.start(data);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("finish", splash::isFinishing);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("/config").size());
        // The bad config stops the launch before more apps are requested.
        assertEquals(0, server.requests("/moreapps").size());
        // Even after the 4 s launch delay, nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineDialogRetriesUntilOnlineThenOpensWelcome() throws Exception {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.noInternetDialog.isShowing());

        // Retrying while offline keeps the dialog up and sends no config request.
        splash.noInternetDialog.findViewById(R.id.retry_connection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.noInternetDialog.isShowing());
        assertEquals(0, server.requests("/config").size());

        setOnline(true);
        splash.noInternetDialog.findViewById(R.id.retry_connection).performClick();
        // Checked without idling: the online retry dismisses the dialog at once.
        assertFalse(splash.noInternetDialog.isShowing());
        await("more-apps list", () -> server.requests("/moreapps").size() == 1);
        Intent next = awaitNextScreen(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineDialogCloseAndBackLeaveTheSplash() {
        setOnline(false);
        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        closed.noInternetDialog.findViewById(R.id.close_connection).performClick();
        assertTrue(closed.isFinishing());

        SplashActivity backed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A back key sent to the dialog dismisses it and finishes the splash.
        backed.noInternetDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(backed.noInternetDialog.isShowing());
        assertTrue(backed.isFinishing());
        // Neither splash called the config endpoint.
        assertEquals(0, server.requests("/config").size());
    }

    @Test
    public void updateCheckStartsTheImmediateFlowOnlyWhenAllowed() {
        // Offline keeps the splash at its dialog; the update check is then run by hand.
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        FakeAppUpdateManager immediate = new FakeAppUpdateManager(splash);
        // Version code 2 is offered, with only the IMMEDIATE type allowed.
        immediate.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // Swapped into the splash before the listener runs.
        splash.appUpdateManager = immediate;
        immediate.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(splash));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(immediate.isImmediateFlowVisible());

        FakeAppUpdateManager flexibleOnly = new FakeAppUpdateManager(splash);
        // Only FLEXIBLE is allowed, so the listener must start no flow: neither the immediate one
        // nor the flexible confirmation dialog.
        flexibleOnly.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        splash.appUpdateManager = flexibleOnly;
        flexibleOnly.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(splash));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(flexibleOnly.isImmediateFlowVisible());
        assertFalse(flexibleOnly.isConfirmationDialogVisible());
    }
}
