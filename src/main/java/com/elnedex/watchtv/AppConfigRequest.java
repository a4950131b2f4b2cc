package com.elnedex.watchtv;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthFailureError;
import unnamed.Response;
import unnamed.StringRequest;

/**
 * Fixed-URL request for the remote config. No parameters are sent, and the response must contain
 * an "app" array.
 */
public final class AppConfigRequest extends StringRequest {
    public AppConfigRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<>();
    }
}
