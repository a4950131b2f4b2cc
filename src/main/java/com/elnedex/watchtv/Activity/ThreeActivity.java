/*
 * Shows a full-screen menu with two native ad slots and three buttons that all open MainActivity.
 * Pressing Back and opening the main screen both go through a click counter kept as a string. When
 * the counter equals the ad interval, an interstitial is shown, and the action runs only after it
 * closes, with the counter reset to "1". Otherwise the counter goes up by one and the action runs
 * at once.
 */
package com.elnedex.watchtv.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elnedex.watchtv.MainActivity;
import com.elnedex.watchtv.R;

import unnamed.AdManager;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;
import androidx.appcompat.app.AppCompatActivity;

public class ThreeActivity extends AppCompatActivity {

    /**
     * Lets the anonymous AdCloseListener classes below pass this activity without writing
     * ThreeActivity.this.
     */
    public ThreeActivity activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_three);
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);
        // Both slots read the same "admobnative" key from the "mysession" preferences, and an
        // absent key gives an empty string.
        NativeAdHelper.loadLargeNativeAds(this,(FrameLayout) findViewById(R.id.adsContainer),sharedPreferences.getString("admobnative",""));
        NativeAdHelper.loadSmallNativeAds(this,(FrameLayout) findViewById(R.id.adsContainer1),sharedPreferences.getString("admobnative",""));

        findViewById(R.id.upcoming_match_btn).setOnClickListener(v -> {
            openMainScreen();
        });

        findViewById(R.id.match_results_btn).setOnClickListener(v -> {
            openMainScreen();
        });

        findViewById(R.id.cricket_news_btn).setOnClickListener(v -> {
            openMainScreen();
        });
    }

    @Override
    public final void onBackPressed() {
        // The check compares strings, so with an interval of "3" and a count of "2" this press
        // takes the else branch, stores "3" and closes; the next counted action matches and shows
        // the ad.
        if(ClickCounter.getClickCount(activity).equalsIgnoreCase(ClickCounter.getAdInterval(activity))){
            AdManager adManager = AdManager.getInstance();

            AdManager.AdCloseListener closeListener = new AdManager.AdCloseListener() {
                @Override
                public final void onAdClosed() {
                    // With an interval of "3", resetting to "1" means two plain actions follow
                    // before the third shows the ad again.
                    ClickCounter.setClickCount(activity,"1");
                    finish();
                }
            };
            adManager.showInterstitial(closeListener, activity);
        }else{
            int i  = Integer.parseInt(ClickCounter.getClickCount(activity));
            i = i + 1;
            ClickCounter.setClickCount(activity,i+"");
            finish();
        }
    }

    public final void openMainScreen() {

        // Follows the same counting rule as onBackPressed, but this activity stays under
        // MainActivity instead of finishing.
        if(ClickCounter.getClickCount(activity).equalsIgnoreCase(ClickCounter.getAdInterval(activity))){
            AdManager adManager = AdManager.getInstance();

            AdManager.AdCloseListener closeListener = new AdManager.AdCloseListener() {
                @Override
                public final void onAdClosed() {
                    ClickCounter.setClickCount(activity,"1");
                    startActivity(new Intent(ThreeActivity.this, MainActivity.class));
                }
            };
            adManager.showInterstitial(closeListener, activity);

        }else{
            int i  = Integer.parseInt(ClickCounter.getClickCount(activity));
            i = i + 1;
            ClickCounter.setClickCount(activity,i+"");
            startActivity(new Intent(ThreeActivity.this, MainActivity.class));

        }
    }
}
