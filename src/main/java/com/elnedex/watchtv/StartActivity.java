/*
 * Start screen with two native ad slots and a start area that opens FirstActivity, while Back
 * opens ExitActivity instead of leaving. Both actions go through the ClickCounter rule: when the
 * stored count equals the limit an interstitial is shown and navigation follows its closing, with
 * the count reset to "1"; otherwise the count rises by one and navigation is immediate. The native
 * ad unit id is read from the "mysession" preferences.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class StartActivity extends AppCompatActivity {
    public RelativeLayout start;
    public StartActivity activity = this;

    @Override

    public void onBackPressed() {
        // Back never finishes this screen itself; it always starts ExitActivity, so this screen
        // stays underneath.
        String count = ClickCounter.getCount(activity);
        String limit = ClickCounter.getLimit(activity);
        // String comparison ignoring case: count "4" with limit "4" takes the ad branch.
        if (count.equalsIgnoreCase(limit)) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setCount(activity, "1");
                    Intent intent = new Intent(StartActivity.this, ExitActivity.class);
                    startActivity(intent);
                }
            }, activity);
        } else {
            // Example: stored "2" with limit "4" becomes "3" and ExitActivity opens without an ad.
            int i = Integer.parseInt(ClickCounter.getCount(activity));
            i = i + 1;
            ClickCounter.setCount(activity, i + "");
            Intent intent = new Intent(StartActivity.this, ExitActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        String admobnative = prefs.getString("admobnative", "");

        FrameLayout adcontainer = findViewById(R.id.adsContainer);
        FrameLayout adcontainer1 = findViewById(R.id.adsContainer1);
        NativeAdHelper.loadLargeNativeAds(this, adcontainer, admobnative);
        NativeAdHelper.loadSmallNativeAds(this, adcontainer1, admobnative);
        start = (RelativeLayout) findViewById(R.id.start);
        // Attaches the left_side animation to the start area; it plays when the view is first
        // drawn.
        start.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_side));
        Animation colorAnim = new AlphaAnimation(0.3f, 1);
        colorAnim.setDuration(500);
        colorAnim.setStartOffset(20);
        colorAnim.setRepeatMode(Animation.REVERSE);
        colorAnim.setRepeatCount(Animation.INFINITE);

        // The start area is the only forward path; it applies the same counter rule as Back but
        // targets FirstActivity.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String count = ClickCounter.getCount(activity);
                String limit = ClickCounter.getLimit(activity);
                if (count.equalsIgnoreCase(limit)) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The count is reset before the launch, so counting restarts from "1"
                            // after each interstitial.
                            ClickCounter.setCount(activity, "1");
                            Intent intent = new Intent(StartActivity.this, FirstActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }, activity);
                } else {
                    // Example: stored "1" with limit "3" becomes "2" and FirstActivity opens at
                    // once; a non-numeric count would throw NumberFormatException.
                    int i = Integer.parseInt(ClickCounter.getCount(activity));
                    i = i + 1;
                    ClickCounter.setCount(activity, i + "");
                    Intent intent = new Intent(StartActivity.this, FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }
}
