/*
 * Entry splash screen: animates the logo and titles, then, if a network is connected, downloads
 * the remote configuration whose listener stores ad settings and later moves on from the splash.
 * Without a connection it shows a non-cancelable dialog with retry and close buttons instead. The
 * static appList, the preferences and editor, and one Volley queue are created in onCreate and
 * used by the response listeners, so onCreate must run before any request is queued.
 * fetchAppConfig runs first and its response triggers fetchMoreAppsLink; each resume also asks
 * Play for app update info.
 */
package com.elnedex.watchtv;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import unnamed.AppItem;
import unnamed.AppUpdateInfoListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CloseClickListener;
import unnamed.ColorResolver;
import unnamed.DismissKeyListener;
import unnamed.RetryClickListener;

public class SplashActivity extends AppCompatActivity {
    /**
     * Filled by AppListResponseListener; replaced by an empty list on every onCreate, so items
     * from an earlier run are dropped.
     */
    public static ArrayList<AppItem> appList;
    public Dialog noInternetDialog;
    public Animation move;
    public TextView appname, appnametag;
    public CardView icon;
    /**
     * The "mysession" preferences file, which the other screens read for the native ad id.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Passed to UnityAds.initialize as its test-mode flag.
     */
    public Boolean testMode = Boolean.FALSE;
    public AppUpdateManager appUpdateManager;
    public RequestQueue requestQueue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        icon = (CardView) findViewById(R.id.icon);
        appname = (TextView) findViewById(R.id.appname);
        appnametag = (TextView) findViewById(R.id.appnametag);
        getWindow().setNavigationBarColor(ColorResolver.getColor(this,R.color.colorPrimary));
        getWindow().setStatusBarColor(ColorResolver.getColor(this,R.color.colorPrimary));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while the splash waits for the network and the 4 second delay.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        move = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s_slide_bottom_to_top);
        move.setAnimationListener(new EmptyAnimationListener());

        // setAnimation only attaches the animations; they start when the views are first drawn.
        icon.setAnimation(move);
        appname.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right));
        appnametag.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right));
        prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Created before any request is sent so AppListResponseListener never adds to a null or
        // stale list.
        appList = new ArrayList<>();
        // Both fetches below send through this one queue.
        requestQueue = Volley.newRequestQueue(this);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        Boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            fetchAppConfig();
        } else {
            // Offline path: no configuration request is sent here; the retry and close listeners
            // decide what happens next.
            noInternetDialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back and outside touches do not close it; key presses go to
            // DismissKeyListener.
            noInternetDialog.setCancelable(false);
            noInternetDialog.setContentView(R.layout.dialog_no_internet);
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noInternetDialog.show();
            noInternetDialog.setOnKeyListener(new DismissKeyListener(this));
            TextView retry = (TextView) noInternetDialog.findViewById(R.id.retry_connection);
            TextView close = (TextView) noInternetDialog.findViewById(R.id.close_connection);
            close.setOnClickListener(new CloseClickListener(this));
            retry.setOnClickListener(new RetryClickListener(this));
            noInternetDialog.show();
        }
    }

    @Override
    public void onResume() {
        // A new manager is created on every resume, and each one requests update info again for
        // AppUpdateInfoListener.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);

        // The listener is delivered on the main thread, so it may touch views.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(this));
        super.onResume();
    }


    /**
     * Called from ConfigResponseListener after moreapplink is stored, so the "0" default only
     * applies if that key is missing; successes fill appList, failures only toast.
     */
    public void fetchMoreAppsLink() {
        RequestQueue queue = requestQueue;
        Request moreaplinkrequest = new MoreAppsRequest(prefs.getString("moreapplink", "0"), new AppListResponseListener(), new RetryToastListener(this));
        moreaplinkrequest.setShouldCache(false);
        // 8000 ms initial timeout with Volley's default retry count and backoff multiplier: with
        // one retry and multiplier 1, the retry waits 8000 + 8000 × 1 = 16000 ms. Caching is off
        // so each run fetches fresh data.
        moreaplinkrequest.setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(moreaplinkrequest);
    }

    /**
     * Only entry to the configuration flow; success stores settings and starts the ads, failure
     * closes the app through ExitOnErrorListener.
     */
    public void fetchAppConfig() {
        RequestQueue queue = requestQueue;
        Request request = new AppConfigRequest(new ConfigResponseListener(this), new ExitOnErrorListener(this));
        request.setShouldCache(false);
        // Same timeout and retry policy as the more-apps request.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

}
