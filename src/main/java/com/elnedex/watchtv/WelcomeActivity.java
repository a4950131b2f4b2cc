/*
 * Welcome screen with one large native ad and an accept button that opens PrivacyPolicyActivity
 * through the ClickCounter rule: an interstitial first when the stored count equals the limit,
 * with the count reset to "1" after it closes, otherwise an immediate launch after adding one to
 * the count.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class WelcomeActivity extends AppCompatActivity {
    public WelcomeActivity activity = this;

    @Override

    public void onBackPressed() {
        // Back skips the counter and ad and closes this activity together with every one below it
        // in the task.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        String admobnative = prefs.getString("admobnative", "");
        FrameLayout adcontainer = findViewById(R.id.adsContainer);
        NativeAdHelper.loadLargeNativeAds(this, adcontainer, admobnative);

        findViewById(R.id.tv_accept_continue).setOnClickListener(v -> {
            String count = ClickCounter.getCount(activity);
            String limit = ClickCounter.getLimit(activity);
            // Count and limit are compared as strings ignoring case; for example "5" and "5" take
            // the ad branch.
            if (count.equalsIgnoreCase(limit)) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        ClickCounter.setCount(activity, "1");
                        startActivity(new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class));
                    }
                }, activity);
            } else {
                // Example: a stored "1" with a higher limit becomes "2"; a non-numeric count would
                // throw NumberFormatException here.
                int i = Integer.parseInt(ClickCounter.getCount(activity));
                i = i + 1;
                ClickCounter.setCount(activity, i + "");
                startActivity(new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class));
            }
        });
    }
}
