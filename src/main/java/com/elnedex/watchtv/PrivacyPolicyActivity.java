/*
 * Shows a policy screen with one small native ad and an agree button. Back and agree pass through
 * the shared ClickCounter gate. When the count equals the limit, an AdManager interstitial is
 * shown and the count is reset to "1" on close. Otherwise the count is incremented. Agreeing then
 * opens StartActivity and finishes this screen.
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

public class PrivacyPolicyActivity extends AppCompatActivity {
    public PrivacyPolicyActivity activity = PrivacyPolicyActivity.this;
    /**
     * Back only finishes this activity, after the counter step or after the ad closes.
     */
    @Override
    public void onBackPressed() {
        if(ClickCounter.getClickCount(PrivacyPolicyActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(PrivacyPolicyActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setClickCount(PrivacyPolicyActivity.this,"1");
                    finish();
                }
            }, PrivacyPolicyActivity.this);
        }
        else {
            // The stored count must parse as a decimal int; otherwise Integer.parseInt throws and
            // finish never runs.
            int count = Integer.parseInt(ClickCounter.getClickCount(PrivacyPolicyActivity.this)) + 1;
            ClickCounter.setClickCount(PrivacyPolicyActivity.this, "" + count);
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        // Only the small slot is loaded here, using the "admobnative" entry from "mysession" with
        // "" as its default.
        FrameLayout adsContainer = findViewById(R.id.adsContainer1);

        NativeAdHelper.loadSmallNativeAds(PrivacyPolicyActivity.this,adsContainer,sharedPreferences.getString("admobnative",""));

        findViewById(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With limit "2", a count of "2" shows the ad first, while "1" becomes "2" and
                // navigates immediately.
                if(ClickCounter.getClickCount(PrivacyPolicyActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(PrivacyPolicyActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(PrivacyPolicyActivity.this,"1");
                            startActivity(new Intent(PrivacyPolicyActivity.this, StartActivity.class));
                            // Finishing after the start removes this screen from the back stack,
                            // so back from StartActivity does not return to the policy page.
                            finish();
                        }
                    }, PrivacyPolicyActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(PrivacyPolicyActivity.this)) + 1;
                    ClickCounter.setClickCount(PrivacyPolicyActivity.this, "" + count);

                    // The start comes before finish, so the next screen is launched while this one
                    // is still alive; both branches keep that order.
                    startActivity(new Intent(PrivacyPolicyActivity.this, StartActivity.class));
                    finish();
                }
            }
        });
    }
}
