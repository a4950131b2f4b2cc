/*
 * Shows a ranking screen whose tabs are backed by a RankingPagerAdapter in a pager that ignores
 * swipes. The screen also holds one small native ad and a back button. The system back key goes
 * through the shared ClickCounter gate. When the stored count equals the limit, an AdManager
 * interstitial is shown and the count is reset to "1" on close; otherwise the count is
 * incremented. The activity finishes in either case.
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;
import unnamed.RankingPagerAdapter;

public class RankingActivity extends BaseActivity {

    public RankingActivity activity = RankingActivity.this;
    @Override
    public void onBackPressed() {
        if(ClickCounter.getClickCount(RankingActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(RankingActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setClickCount(RankingActivity.this,"1");
                    finish();
                }
            }, RankingActivity.this);
        }
        else {
            // Integer.parseInt needs a decimal int string; anything else throws
            // NumberFormatException before finish.
            int count = Integer.parseInt(ClickCounter.getClickCount(RankingActivity.this)) + 1;
            ClickCounter.setClickCount(RankingActivity.this, "" + count);
            finish();
        }
    }
    /**
     * Set in onCreate and handed to the pager adapter, which builds the tab pages through it.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ranking);
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        FrameLayout adsContainer = findViewById(R.id.adsContainer1);

        NativeAdHelper.loadSmallNativeAds(RankingActivity.this,adsContainer,sharedPreferences.getString("admobnative",""));

        fragmentManager = getSupportFragmentManager();

        // The on-screen back button is handled by a BackClickListener bound to this activity, not
        // by calling onBackPressed here.
        findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(RankingActivity.this));

        // NonSwipeableViewPager returns false for all touch events, so pages change only when a
        // tab is selected.
        NonSwipeableViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new RankingPagerAdapter(fragmentManager));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Links the tabs to the pager pages, taking the tab count and titles from the pager's
        // adapter, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(pager);
    }
}
