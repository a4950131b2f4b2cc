/*
 * Error handler for the more-apps request: only shows a "Please try again" toast through the
 * application context, leaving the splash running.
 */
package com.elnedex.watchtv;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RetryToastListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public RetryToastListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
    }
}
