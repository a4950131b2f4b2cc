/*
 * Builds the Volley GET request for the remote configuration, taking its address from the
 * config_url string resource through the application singleton; the override supplies an empty
 * parameter map.
 */
package com.elnedex.watchtv;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class AppConfigRequest extends StringRequest {
    public AppConfigRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(AppClass.getInstance().getString(R.string.config_url), listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<>();
    }
}
