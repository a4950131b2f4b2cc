/*
 * Exit confirmation screen with one small native ad slot, a rating animation view and yes/no
 * images. The rating view opens this app's Play Store page through a market: URI, with a toast
 * when nothing can open it. Yes closes the task with finishAffinity; No and Back pass through the
 * ClickCounter rule, showing an interstitial when the stored count equals the limit and otherwise
 * adding one, before starting StartActivity or finishing respectively.
 */
package com.elnedex.watchtv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.NativeAdHelper;

public class ThankYouActivity extends AppCompatActivity {
    public ThankYouActivity activity = this;
    public ImageView noImage;
    public ImageView yesImage;

    @Override

    public void onBackPressed() {
        String count = ClickCounter.getCount(activity);
        String limit = ClickCounter.getLimit(activity);
        // Count and limit are compared as strings ignoring case; equal values take the ad branch
        // and finish waits for the ad to close.
        if (count.equalsIgnoreCase(limit)) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    ClickCounter.setCount(activity, "1");
                    finish();
                }
            }, activity);
        } else {
            // Example: stored "2" with a higher limit becomes "3" and the screen finishes at once.
            int i = Integer.parseInt(ClickCounter.getCount(activity));
            i = i + 1;
            ClickCounter.setCount(activity, i + "");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thank_you);
        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        String admobnative = prefs.getString("admobnative", "");
        FrameLayout adcontainer1 = findViewById(R.id.adsContainer1);
        NativeAdHelper.loadSmallNativeAds(this, adcontainer1, admobnative);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        yesImage = (ImageView) findViewById(R.id.img_yes);
        noImage = (ImageView) findViewById(R.id.img_no);
        ((LottieAnimationView) findViewById(R.id.exit_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageName gives this app's own id, so the link always points to its own
                // store listing.
                Uri parse = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // startActivity throws ActivityNotFoundException when no installed app handles
                // market: URIs; the catch turns that into a toast instead of a crash.
                try {
                    ThankYouActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThankYouActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        yesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every one below it in the task, with no counter step
                // or ad.
                finishAffinity();
            }
        });

        // No starts StartActivity without finishing this screen, through the same counter rule as
        // Back.
        noImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = ClickCounter.getCount(activity);
                String limit = ClickCounter.getLimit(activity);
                if (count.equalsIgnoreCase(limit)) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // Reset to "1" before the launch so the next interstitial waits for
                            // the count to climb to the limit again.
                            ClickCounter.setCount(activity, "1");
                            Intent intent = new Intent(ThankYouActivity.this, StartActivity.class);
                            startActivity(intent);
                        }
                    }, activity);
                } else {
                    // A non-numeric stored count would throw NumberFormatException here.
                    int i = Integer.parseInt(ClickCounter.getCount(activity));
                    i = i + 1;
                    ClickCounter.setCount(activity, i + "");
                    Intent intent = new Intent(ThankYouActivity.this, StartActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

}
