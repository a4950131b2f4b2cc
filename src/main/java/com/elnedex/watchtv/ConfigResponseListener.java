/*
 * Handles the downloaded configuration: copies ad unit ids and timing values from the first "app"
 * object into the splash screen's "mysession" preferences, then starts the ad SDKs and schedules
 * the move off the splash. It uses the activity's prefs, editor and request queue, so
 * SplashActivity.onCreate must have set them before the response arrives. Unity initialization and
 * the more-apps fetch run asynchronously, and the splash advances after a fixed 4 second delay
 * whether or not they finish. A parse failure goes to ExitOnErrorListener instead.
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.os.Handler;

import com.elnedex.watchtv.Ads.AppOpenManager;
import com.unity3d.ads.UnityAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MobileAds;
import unnamed.AdManager;
import com.android.volley.ParseError;
import com.android.volley.Response;

public final class ConfigResponseListener implements Response.Listener<String> {
    /**
     * The splash screen whose preferences receive the values; UnityInitListener also reads prefs
     * through this field.
     */
    public final SplashActivity activity;

    public ConfigResponseListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(String response) {
        try {
            // Only the first element of "app" is read. An empty array or any missing key throws
            // JSONException, which is handled like a failed download.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("app");
            JSONObject obj = jsonArray.getJSONObject(0);
            // Each value is copied unchanged as a string; apply() updates the in-memory
            // preferences at once, so the prefs reads further down (moreapplink, gameidunity)
            // already see the new values.
            activity.prefsEditor.putString("admobbanner", obj.getString("admobbanner"))
                    .apply();
            activity.prefsEditor
                    .putString("admobinterstitial", obj.getString("admobinterstitial"))
                    .apply();
            activity.prefsEditor.putString("admobnative", obj.getString("admobnative"))
                    .apply();
            activity.prefsEditor.putString("admobappid", obj.getString("admobappid"))
                    .apply();
            activity.prefsEditor.putString("admobopenads", obj.getString("admobopenads"))
                    .apply();
            activity.prefsEditor.putString("timeinterval", obj.getString("timeinterval"))
                    .apply();
            // timeinterval is also written, under a different key, to a separate preferences file
            // named com.app.locationtracker.
            activity.getSharedPreferences("com.app.locationtracker", Context.MODE_PRIVATE)
                    .edit()
                    .putString("saveStaticCurrentTimeStamp",
                            obj.getString("timeinterval"))
                    .apply();
            activity.prefsEditor
                    .putString("timeloop", obj.getString("timeloop"))
                    .apply();
            activity.prefsEditor.putString("isvpn", obj.getString("isvpn")).apply();
            activity.prefsEditor.putString("moreappads", obj.getString("moreappads"))
                    .apply();
            activity.prefsEditor.putString("gameidunity", obj.getString("gameidunity"))
                    .apply();
            activity.prefsEditor
                    .putString("interstitalidunity", obj.getString("interstitalidunity"))
                    .apply();
            activity.prefsEditor.putString("moreapplink", obj.getString("moreapplink"))
                    .apply();
            // Must come after the moreapplink write, since fetchMoreAppsLink reads that key; the
            // list then loads in the background.
            activity.fetchMoreAppsLink();
            MobileAds.load(activity, new NoOpCallback());
            AppOpenManager.init();
            // Reads back the gameidunity value stored above; UnityInitListener loads the Unity
            // interstitial once initialization completes.
            UnityAds.initialize(activity, activity.prefs.getString
                    ("gameidunity", "0"), activity.testMode, new UnityInitListener(this));
            AdManager.loadAds(activity);
            // The Handler binds to the thread that runs this callback, which is the main thread
            // for Volley's default delivery; SplashLaunchTask runs 4000 ms later regardless of ad
            // load state.
            new Handler()
                    .postDelayed(new SplashLaunchTask(this), 4000L);
        } catch (JSONException e) {
            e.printStackTrace();
            // ExitOnErrorListener shows a toast and closes the splash together with the activities
            // below it.
            new ExitOnErrorListener(activity).onErrorResponse(new ParseError(e));
        }
    }
}
