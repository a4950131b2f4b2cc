/*
 * Screen with two native ad slots and three buttons that all open ThreeActivity. Each navigation,
 * including Back, goes through a click counter read and written by ClickCounter: when the stored
 * count equals the limit, an interstitial is shown and the action runs only after it closes, with
 * the count reset to "1"; otherwise the count rises by one and the action runs at once. The native
 * ad unit id comes from the "mysession" preferences filled by the splash screen.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elnedex.watchtv.Activity.ThreeActivity;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class SecondActivity extends AppCompatActivity {
    public SecondActivity activity = this;
    @Override

    public void onBackPressed() {
        String count = ClickCounter.getCount(activity);
        String limit = ClickCounter.getLimit(activity);
        // Count and limit are compared as strings, ignoring case; for example count "3" with limit
        // "3" shows the ad, while count "2" becomes "3" below and the screen closes without one.
        if (count.equalsIgnoreCase(limit)) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // finish runs only from this callback, so in the ad branch the screen stays
                    // open until the interstitial reports closing.
                    ClickCounter.setCount(activity, "1");
                    finish();
                }
            }, activity);
        } else {
            // The stored count is parsed again as an integer; a non-numeric value would throw
            // NumberFormatException here.
            int i = Integer.parseInt(ClickCounter.getCount(activity));
            i = i + 1;
            ClickCounter.setCount(activity, i + "");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);
        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        String admobnative = prefs.getString("admobnative", "");
        FrameLayout adcontainer = findViewById(R.id.adsContainer);
        FrameLayout adcontainer1 = findViewById(R.id.adsContainer1);
        // Both slots load with the same native ad unit id.
        NativeAdHelper.loadLargeNativeAds(this, adcontainer, admobnative);
        NativeAdHelper.loadSmallNativeAds(this, adcontainer1, admobnative);

        // All three buttons share one destination and one counter path through openThreeActivity.
        findViewById(R.id.leagues_btn).setOnClickListener(v -> openThreeActivity());
        findViewById(R.id.stream_video_btn).setOnClickListener(v -> openThreeActivity());
        findViewById(R.id.ranking_btn).setOnClickListener(v -> openThreeActivity());
    }

    /**
     * Same counter rule as Back, but the action starts ThreeActivity and leaves this screen on the
     * back stack.
     */
    public void openThreeActivity() {
        String count = ClickCounter.getCount(activity);
        String limit = ClickCounter.getLimit(activity);
        if (count.equalsIgnoreCase(limit)) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setCount(activity, "1");
                    startActivity(new Intent(SecondActivity.this, ThreeActivity.class));
                }
            }, activity);
        } else {
            int i = Integer.parseInt(ClickCounter.getCount(activity));
            i = i + 1;
            ClickCounter.setCount(activity, i + "");
            startActivity(new Intent(SecondActivity.this, ThreeActivity.class));
        }
    }

}
