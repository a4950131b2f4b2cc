/*
 * Parses the more-apps download and adds one AppItem per element of its "app" array to
 * SplashActivity's static appList, built from each element's logo, name and URL strings.
 */
package com.elnedex.watchtv;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppItem;
import com.android.volley.Response;

public final class AppListResponseListener implements Response.Listener<String> {
    public AppListResponseListener() {}

    @Override
    public void onResponse(String response) {
        // appList must already exist, which SplashActivity.onCreate ensures; a malformed body or
        // missing key stops at that element, keeps the items already added and only logs the
        // error.
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("app");
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject obj = jsonArray.getJSONObject(i);
                SplashActivity.appList.add(new AppItem(obj.getString("applogo"), obj.getString("appname"), obj.getString("appurl")));
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
