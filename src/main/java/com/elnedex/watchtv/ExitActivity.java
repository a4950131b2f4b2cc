/*
 * Shows an exit prompt with two native ad slots, an entry animation and yes/no buttons. Back and
 * both buttons go through one shared click counter read and written via ClickCounter. When the
 * stored count equals the stored limit, an interstitial from AdManager is shown and the count is
 * reset to "1". Otherwise the count is incremented. The navigation (finishing, opening
 * ThankYouActivity or returning to StartActivity) runs only after that step, inside the ad-close
 * callback when an ad is shown.
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AdManager;
import unnamed.ClickCounter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdHelper;

public class ExitActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate from the layout, so these are null until setContentView and
     * findViewById have run.
     */
    public ImageView yesButton, noButton;
    public ExitActivity activity =ExitActivity.this;
    /**
     * Back finishes this activity, but only after the ad gate: an interstitial when the counter
     * has reached the limit, otherwise a plain increment.
     */
    @Override
    public void onBackPressed() {
        // Both values are strings compared ignoring case, so the ad fires only on an exact textual
        // match. For example, with limit "3" and count "3" the ad shows, while count "2" takes the
        // else branch.
        if(ClickCounter.getClickCount(ExitActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(ExitActivity.this))){
            AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // The reset happens in the close callback, so the counter stays at the limit
                    // until the ad is dismissed. With limit "3", the actions that follow go 1→2→3
                    // and the next one shows the ad again.
                    ClickCounter.setClickCount(ExitActivity.this,"1");
                    finish();
                }
            }, ExitActivity.this);
        }
        else {
            // The stored count must parse as a decimal int; Integer.parseInt throws
            // NumberFormatException for anything else, including an empty string.
            int count = Integer.parseInt(ClickCounter.getClickCount(ExitActivity.this)) + 1;
            ClickCounter.setClickCount(ExitActivity.this, "" + count);
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // The "mysession" private preferences supply the native ad identifier; getString falls
        // back to "" when the key is absent.
        SharedPreferences sharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        FrameLayout adsContainer1 = findViewById(R.id.adsContainer1);

        // Both the large and the small slot load with the same stored identifier, each into its
        // own container from the layout.
        NativeAdHelper.loadLargeNativeAds(ExitActivity.this,adsContainer,sharedPreferences.getString("admobnative",""));
        NativeAdHelper.loadSmallNativeAds(ExitActivity.this,adsContainer1,sharedPreferences.getString("admobnative",""));

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);



        RelativeLayout anim = findViewById(R.id.maenuanim);
        // Slides in the menu block using the "right" animation resource when the layout is first
        // drawn.
        anim.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.right));

        // "Yes" goes through the same counter gate and then opens ThankYouActivity. This activity
        // is not finished here, so it stays on the back stack.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(ExitActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(ExitActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(ExitActivity.this,"1");
                            startActivity(new Intent(ExitActivity.this, ThankYouActivity.class));
                        }
                    }, ExitActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(ExitActivity.this)) + 1;
                    ClickCounter.setClickCount(ExitActivity.this, "" + count);

                    startActivity(new Intent(ExitActivity.this, ThankYouActivity.class));
                }
            }
        });
        // "No" goes through the same gate and returns to StartActivity, again without finishing
        // this activity.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCounter.getClickCount(ExitActivity.this).equalsIgnoreCase(ClickCounter.getClickLimit(ExitActivity.this))){
                    AdManager.getInstance().showInterstitialAd(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setClickCount(ExitActivity.this,"1");
                            startActivity(new Intent(ExitActivity.this, StartActivity.class));
                        }
                    }, ExitActivity.this);
                }
                else {
                    int count = Integer.parseInt(ClickCounter.getClickCount(ExitActivity.this)) + 1;
                    ClickCounter.setClickCount(ExitActivity.this, "" + count);

                    startActivity(new Intent(ExitActivity.this, StartActivity.class));
                }
            }
        });


        Animation animy = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_side);
        animy.setAnimationListener(new NoOpAnimationListener());

        // Each button loads its own Animation instance, so the two views do not share one
        // animation's timing state.
        yesButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_side));
        noButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_side));



    }
}
