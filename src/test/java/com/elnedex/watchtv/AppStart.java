/*
 * A scripted walk through the app's screens that prints their text instead of asserting anything.
 * launch starts the default server and builds SplashActivity. It then calls follow repeatedly: tap
 * a view, wait for the Intent it fires, build the activity that Intent names, and print every
 * shown, non-empty TextView. The screen field carries the current activity from one follow call to
 * the next, so the calls must come in the order the screens start each other.
 */
package com.elnedex.watchtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import standin.StandInServer;

/**
 * The app's start, not a test: `mvn -B -q test -Dtest=AppStart` launches SplashActivity under Robolectric
 * against the stand-in server and follows the screens by their buttons, printing what each one shows.
 * Surefire leaves it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * The current activity; follow replaces it, and launch sets it back to the saved main screen
     * before the live TV path.
     */
    private Activity screen;

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.startDefault();
        try {
            screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print();
            // Advances the looper clock 4 s so the splash's delayed work can run before
            // follow(null) waits for the Intent it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // With null, nothing is tapped; follow only waits for the screen the current one
            // starts by itself.
            follow(null);
            follow(R.id.tv_accept_continue);
            follow(R.id.agree_btn);
            follow(R.id.start);
            follow(R.id.live_match_btn);
            follow(R.id.leagues_btn);
            follow(R.id.upcoming_match_btn);
            // Kept so the live TV path can start again from this screen once the match path is
            // done.
            Activity main = screen;
            follow(R.id.ll_matches);
            // Real sleep plus looper time give the list's load on other threads a chance to finish
            // before it is read.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView matches = screen.findViewById(R.id.recyclerMatches);
            wait(() -> matches.getChildCount() > 0 ? matches : null);
            print();
            View row = matches.getChildAt(0);
            long t = SystemClock.uptimeMillis();
            // A down/up pair 50 ms apart, 5 px inside the first row, is sent to the list itself,
            // the way a real tap reaches it.
            matches.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
            matches.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));
            follow(null);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print();
            screen = main;
            screen.findViewById(R.id.livetv).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            follow(null);
            follow(R.id.score1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print();
        } finally {
            server.stop();
        }
    }

    /** Taps the view (if any), waits for the screen it starts, opens that screen and prints it. */
    private void follow(Integer viewId) throws InterruptedException {
        if (viewId != null) screen.findViewById(viewId).performClick();
        Activity from = screen;
        // from is a final copy of screen for the lambda; the call returns null until the activity
        // has started something.
        Intent next = wait(() -> shadowOf(from).getNextStartedActivity());
        // Building from the same Intent passes its extras to the new screen.
        screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits up to 10 s of wall-clock time, idling the looper 10 ms and sleeping 10 ms per pass. It
     * returns the first non-null value and otherwise throws.
     */
    private static <T> T wait(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T v = value.get();
            if (v != null) return v;
        }
        throw new IllegalStateException("the app did not move on");
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + out);
    }

    /**
     * Depth-first, in child order. Only shown, non-empty TextViews are printed, with line breaks
     * flattened so each text takes one output line.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.append("   ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
