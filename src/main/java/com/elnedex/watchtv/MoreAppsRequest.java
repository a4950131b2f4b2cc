/*
 * Volley GET request for the more-apps list at a caller-supplied URL; SplashActivity passes the
 * stored moreapplink value, and the empty map adds no parameters.
 */
package com.elnedex.watchtv;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MoreAppsRequest extends StringRequest {
    public MoreAppsRequest(String url, Response.Listener<String> listener,
                    Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<>();
    }
}
