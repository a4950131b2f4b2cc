/*
 * Shows a menu screen with a large and a small native ad and two buttons that both lead to
 * SecondActivity. Back and the buttons use the shared ClickCounter gate. When the count equals the
 * limit, an AdManager interstitial is shown and the count is reset to "1" once it closes.
 * Otherwise the count is incremented. Navigation happens only after that step.
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.AdManager;
import unnamed.ClickCounter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdHelper;

public class FirstActivity extends AppCompatActivity {
    public FirstActivity activity = FirstActivity.this;
    /**
     * Back finishes the activity after the counter gate, either from the ad-close callback or
     * right after incrementing the count.
     */
    @Override
    public void onBackPressed() {
        if(ClickCounter.getClickCount(FirstActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(FirstActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setClickCount(FirstActivity.this,"1");
                    finish();
                }
            }, FirstActivity.this);
        }
        else {
            // Integer.parseInt requires the stored count to be a decimal int; otherwise it throws
            // NumberFormatException before finish is reached.
            int count = Integer.parseInt(ClickCounter.getClickCount(FirstActivity.this)) + 1;
            ClickCounter.setClickCount(FirstActivity.this, "" + count);
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        FrameLayout adsContainer1 = findViewById(R.id.adsContainer1);

        // Both slots read the "admobnative" entry from "mysession", defaulting to "" when it is
        // missing.
        NativeAdHelper.loadLargeNativeAds(FirstActivity.this,adsContainer,sharedPreferences.getString("admobnative",""));
        NativeAdHelper.loadSmallNativeAds(FirstActivity.this,adsContainer1,sharedPreferences.getString("admobnative",""));

        // Both buttons call openSecondActivity, so they share one counter step per click and reach
        // the same screen.
        findViewById(R.id.live_match_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSecondActivity();
            }
        });

        findViewById(R.id.series_matches_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSecondActivity();
            }
        });
    }

    /**
     * Opens SecondActivity behind the counter gate. For example, with limit "2": count "1" becomes
     * "2" and the screen opens at once; the next click matches, shows the ad, resets to "1" and
     * opens the screen on close.
     */
    public void openSecondActivity()
    {

        if(ClickCounter.getClickCount(FirstActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(FirstActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setClickCount(FirstActivity.this,"1");
                    startActivity(new Intent(FirstActivity.this, SecondActivity.class));
                }
            }, FirstActivity.this);
        }
        else {
            int count = Integer.parseInt(ClickCounter.getClickCount(FirstActivity.this)) + 1;
            ClickCounter.setClickCount(FirstActivity.this, "" + count);
            // Here this is the activity itself, because the method is not inside an anonymous
            // class, so it matches FirstActivity.this in the ad branch.
            startActivity(new Intent(this, SecondActivity.class));
        }

    }
}
