/*
 * Plays videoUrl, which is taken from AppConfig.defaultUrl when the activity is created, in a
 * JzvdStd player with a poster image, and shows a small native ad. Back goes through the shared
 * click-count and interstitial gate. onPause resets whichever player is current and clears the
 * static reference, so playback stops whenever the screen leaves the foreground.
 */
package com.elnedex.watchtv;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import unnamed.AdManager;
import unnamed.AppConfig;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class C_Crick_WatchActivity extends AppCompatActivity {

    public C_Crick_WatchActivity activity = this;
    /**
     * Read once, when the instance is created. Later changes to AppConfig.defaultUrl do not reach
     * this activity.
     */
    public String videoUrl = AppConfig.defaultUrl;

    @Override
    public final void onBackPressed() {

        // At the limit, finish waits for the ad to close. Below it, the count is incremented and
        // the screen finishes at once.
        if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public final void onAdClosed() {
                    ClickCounter.setCount(activity, "1");
                    finish();
                }
            }, activity);
        } else {
            int value = Integer.parseInt(ClickCounter.getCount(activity));
            value++;
            ClickCounter.setCount(activity, "" + value);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crick_acti_watch);
        SharedPreferences Sp = getSharedPreferences("mysession", MODE_PRIVATE);
        FrameLayout adTopView1 = findViewById(R.id.adsContainer1);
        // Uses the small native ad layout in adsContainer1, unlike the large ads on the other
        // screens.
        NativeAdHelper.loadSmallNativeAds(C_Crick_WatchActivity.this, adTopView1, Sp.getString("admobnative", ""));
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        JzvdStd pl = (JzvdStd) findViewById(R.id.webplayer);
        pl.setUp(new JZDataSource(videoUrl), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        pl.posterImageView.setImageResource(R.drawable.dddrc);
        // Logs the address the player was set up with.
        Log.d("contd", "" + videoUrl);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Release the currently playing video, if any.
        Log.d("WEBPLAYER", "releaseAllVideos");
        // CURRENT_JZVD is a static field, so the player reset here can be one started from any
        // screen.
        Jzvd player = Jzvd.CURRENT_JZVD;
        if (player != null) {
            player.reset();
            // Cleared after the reset, so a later pause finds null and does nothing.
            Jzvd.CURRENT_JZVD = null;
        }
    }

}
