/*
 * Screen with a large native ad, a video player set up with a fixed stream address and poster
 * image, and two "another server" texts that become visible two seconds after creation. Tapping
 * the another_server_text view opens the live TV screen and finishes this one. Back uses the
 * shared click-count and interstitial gate.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class C_Crick_Video_error_Activity extends AppCompatActivity {
    public TextView anotherServerText;
    public TextView anotherServerTextHindi;
    public C_Crick_Video_error_Activity activity = this;


    /**
     * Same gate as the live TV screen. At the limit, finish waits for the interstitial to close
     * and the count resets to "1". Below it, the count goes up by one and the screen finishes at
     * once.
     */
    @Override
    public final void onBackPressed() {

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
        setContentView(R.layout.crick_acti_video_error);

        SharedPreferences Sp = getSharedPreferences("mysession", MODE_PRIVATE);
        FrameLayout adTopView = findViewById(R.id.adsContainer);
        NativeAdHelper.loadLargeNativeAds(C_Crick_Video_error_Activity.this, adTopView, Sp.getString("admobnative", ""));

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });



        // Both texts are looked up here so the delayed runnable and the listener can use the
        // fields.
        anotherServerTextHindi = findViewById(R.id.another_server_text_hindi);
        anotherServerText = findViewById(R.id.another_server_text);

        // Created on the main thread in onCreate, so it posts to the main looper.
        Handler handler = new Handler();

        // About 2000 ms after onCreate, both texts are made visible.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {

                anotherServerText.setVisibility(View.VISIBLE);
                anotherServerTextHindi.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // Only another_server_text gets a listener; another_server_text_hindi has none.
        anotherServerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent i = new Intent(C_Crick_Video_error_Activity.this, C_Crick_LivetvActs.class);
                startActivity(i);
                // Finishing after startActivity means back from the live TV screen does not return
                // here.
                finish();
            }
        });



        JzvdStd pl = (JzvdStd) findViewById(R.id.webplayer2);
        // The player is set up in normal (not full-screen) mode with JZMediaSystem as its media
        // engine. Nothing here starts playback.
        pl.setUp(new JZDataSource("httplive://xboodangx.api.channel.livestream.com/3.00/playlist.m3u8"), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        pl.posterImageView.setImageResource(R.drawable.ssrc);
    }
}
