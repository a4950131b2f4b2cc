/*
 * Volley error handler for the configuration request: shows a "Please try again" toast, then
 * finishAffinity closes the splash and every activity beneath it in the task.
 */
package com.elnedex.watchtv;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ExitOnErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public ExitOnErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Please try again", Toast.LENGTH_SHORT).show();
        this.activity.finishAffinity();
    }
}
