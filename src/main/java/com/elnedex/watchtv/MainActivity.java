/*
 * Serves as a hub screen with two small native ads, a back button, a live-TV animation and five
 * menu rows. Every action passes through the shared ClickCounter gate. When the stored count
 * equals the stored limit, an AdManager interstitial is shown and the count is reset to "1" in its
 * close callback before navigating. Otherwise the count is incremented and navigation happens
 * right away. The live-TV entry opens C_Crick_LivetvActs after a 1100 ms delay. The five rows all
 * open C_Crick_MultiStart_ActI and differ only in the string "pos" extra, "1" to "5".
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AdManager;
import unnamed.ClickCounter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; each row's click handler is set right after the lookup, so these must
     * be non-null once setContentView has run.
     */
    public LinearLayout matchesLayout, matchesNewLayout, upcomingLayout, resultsLayout, settingLayout;

    public MainActivity activity = MainActivity.this;
    /**
     * Back finishes the activity after the counter gate. The on-screen back icon routes here too,
     * so both paths count the same way.
     */
    @Override
    public void onBackPressed() {
        if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setClickCount(MainActivity.this,"1");
                    finish();
                }
            }, MainActivity.this);
        }
        else {
            // A stored count that is not a decimal int makes Integer.parseInt throw
            // NumberFormatException, and finish is then not reached.
            int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
            ClickCounter.setClickCount(MainActivity.this, "" + count);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The native ad identifier comes from the "mysession" preferences, with "" used when the
        // key is absent.
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        // Both ad slots use the same inner id inside two different parents (abc1 and abc2). Each
        // lookup is scoped to its parent; an unscoped findViewById would return only the first
        // matching view.
        FrameLayout adsContainer = findViewById(R.id.abc1).findViewById(R.id.adsContainer1);
        FrameLayout adsContainer2 = findViewById(R.id.abc2).findViewById(R.id.adsContainer1);

        NativeAdHelper.loadSmallNativeAds(MainActivity.this,adsContainer,sharedPreferences.getString("admobnative",""));
        NativeAdHelper.loadSmallNativeAds(MainActivity.this,adsContainer2,sharedPreferences.getString("admobnative",""));

        // Back button functionality
        ImageView backButton = findViewById(R.id.back);
        // Calls onBackPressed directly, so a tap on the icon advances or resets the counter just
        // like the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        matchesLayout = findViewById(R.id.ll_matches);
        matchesNewLayout = findViewById(R.id.ll_matches_new);
        upcomingLayout = findViewById(R.id.ll_upcoming);
        resultsLayout = findViewById(R.id.ll_results);
        settingLayout = findViewById(R.id.ll_setting);

        ((LottieAnimationView) findViewById(R.id.livetv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Live TV uses the same limit check as the rows. The start is posted with a delay
                // on both branches, so the screen appears 1100 ms after the ad closes or after the
                // click.
                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            // A no-argument Handler binds to the looper of the current thread. In
                            // this close callback and in the click listener below, that thread's
                            // queue runs the delayed start.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // C_Crick_LivetvActs is started with no extras, unlike the
                                    // menu rows.
                                    startActivity(new Intent(MainActivity.this, C_Crick_LivetvActs.class));

                                }
                            }, 1100);


                        }
                    }, MainActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(MainActivity.this, C_Crick_LivetvActs.class));
                        }
                    }, 1100);
                }
            }
        });
        // Row one sends "pos" as the string "1". The target tells the rows apart only by this
        // value, so the ad branch and the plain branch must set the same string.
        matchesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The reset to "1" comes before building the intent. For example, with
                            // limit "4": clicks move the count 1→2→3→4, and the next click shows
                            // the ad, resets to "1" and then opens the screen.
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                            intent.putExtra("pos","1");
                            startActivity(intent);
                        }
                    }, MainActivity.this);
                }

                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                    intent.putExtra("pos", "1");
                    startActivity(intent);
                }
            }
        });
        // Same flow as the first row, with "pos" set to "2".
        matchesNewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                            intent.putExtra("pos","2");
                            startActivity(intent);
                        }
                    }, MainActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                    intent.putExtra("pos", "2");
                    startActivity(intent);
                }
            }
        });
        // Same flow, with "pos" set to "3".
        upcomingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                            intent.putExtra("pos","3");
                            startActivity(intent);
                        }
                    }, MainActivity.this);

                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                    intent.putExtra("pos", "3");
                    startActivity(intent);
                }
            }
        });
        // Same flow, with "pos" set to "4".
        resultsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                            intent.putExtra("pos","4");
                            startActivity(intent);
                        }
                    }, MainActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                    intent.putExtra("pos", "4");
                    startActivity(intent);
                }

            }
        });
        // Same flow, with "pos" set to "5". Despite the row's name, it opens
        // C_Crick_MultiStart_ActI like the others.
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ClickCounter.getClickCount(MainActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(MainActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(MainActivity.this,"1");
                            Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                            intent.putExtra("pos","5");
                            startActivity(intent);
                        }
                    }, MainActivity.this);
                }
                else {
                    // As in every branch here, the count is parsed as an int, incremented and
                    // stored back as a decimal string.
                    int count = Integer.parseInt(ClickCounter.getClickCount(MainActivity.this)) + 1;
                    ClickCounter.setClickCount(MainActivity.this, "" + count);
                    Intent intent = new Intent(MainActivity.this, C_Crick_MultiStart_ActI.class);
                    intent.putExtra("pos", "5");
                    startActivity(intent);
                }


            }
        });

    }
}
