/*
 * Fetches match scores as JSON with Volley and lists them in a RecyclerView with pull-to-refresh.
 * onCreate checks the network first; when offline it only shows a dialog the user cannot cancel.
 * When online it sets up the progress HUD, the list and the refresh layout, then starts the first
 * load. loadScores clears the shared matches list and posts the stored key. ScoreResponseListener
 * rebuilds that list from the reply and gives it, along with itself, to a new ScoreAdapter, so row
 * clicks later read the same list. The matches list, the HUD and the refresh layout are set only
 * in the online branch, so loadScores depends on that branch having run.
 */
package com.elnedex.watchtv.Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnedex.watchtv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;

import unnamed.MatchScore;
import unnamed.NetworkUtils;
import unnamed.NoInternetDialogListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists match scores fetched from the base_url setting + score/hl-match.php, with
 * pull-to-refresh. A text view is shown when no match comes back.
 */
public class C_Pre_MatchLive_ScoreActivity extends AppCompatActivity {

    /**
     * This is a raw list of MatchScore items. The adapter keeps this same list object, and the row
     * click handler indexes into it by adapter position.
     */
    public ArrayList matches;
    public ScoreAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView scoreRecycler;


    public RequestQueue requestQueue;

    public KProgressHUD progressDialog;
    public SharedPreferences prefs;
    /**
     * Read once in onCreate. It defaults to the string "null" when the key is missing and is sent
     * as unique_key on every load, including refreshes.
     */
    public String pointTableKey;


    public TextView noMatchText ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.crick_act_main_live_score);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // One queue per activity instance, reused by the first load and by every refresh.
        requestQueue = Volley.newRequestQueue(C_Pre_MatchLive_ScoreActivity.this);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection!");
            builder.setMessage("You need to have Mobile Data or wifi to use this application!");
            builder.setCancelable(false);
            builder.setNegativeButton("OK", new NoInternetDialogListener(this));
            builder.show();
        } else {
            prefs = getSharedPreferences("com.live.scrore.ipl.livecricket", MODE_PRIVATE);
            prefs.edit();
            pointTableKey = prefs.getString("point_table_key", "null");
            progressDialog = new KProgressHUD(this);
            progressDialog.mWindowColor = getResources().getColor(R.color.black);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            // The user can dismiss the HUD, but no cancel listener is set, so dismissing it does
            // not cancel the request that is running.
            progressDialog.mProgressDialog.setCancelable(true);
            progressDialog.mProgressDialog.setOnCancelListener(null);
            progressDialog.mAnimateSpeed = 2;
            progressDialog.mDimAmount = 0.5f;

            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            scoreRecycler = (RecyclerView) findViewById(R.id.homeScoreRecyclerView);

            noMatchText = (TextView) findViewById(R.id.noLiveMatch);

            matches = new ArrayList();

            // Status "0" marks the first load, which shows the HUD. The refresh listener passes
            // "1", so only the swipe spinner shows during a refresh.
            loadScores(pointTableKey, "0");
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    loadScores(pointTableKey, "1");
                }
            });

        }
    }

    /**
     * matchId goes into the JSON body as unique_key. status picks the indicator: "0" shows the HUD
     * unless it is already showing, and any other value dismisses it.
     */
    public final void loadScores(String matchId, String status) {
        if (status.equals("0")) {
            Dialog dialog = progressDialog.mProgressDialog;
            if (dialog == null || !dialog.isShowing()) {
                progressDialog.mProgressDialog.show();

            }
        } else {
            progressDialog.dismiss();
        }

        matches.clear();
        RequestQueue queue = requestQueue;
        JSONObject params = new JSONObject();
        try {
            params.put("unique_key", matchId);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        ScoreResponseListener successCallback = new ScoreResponseListener();
        // On error the list stays cleared; the progress dialog and the refresh spinner stop.
        Response.ErrorListener errorCallback = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            }
        };
        // Because the body is not null, Volley sends this JsonObjectRequest as a POST. The URL is
        // the base_url string resource followed by the fixed path.
        JsonObjectRequest request = new JsonObjectRequest(getString(R.string.base_url) + "score/hl-match.php", params, successCallback, errorCallback);
        queue.add(request);
    }


    /**
     * Parses the "score" array into MatchScore items and swaps in a new adapter. Every key read
     * with getString or getJSONObject is required. If one key is missing in any item, the catch
     * only stops the spinners; items parsed before that stay in matches, and the adapter is not
     * rebuilt.
     */
    public final class ScoreResponseListener implements Response.Listener<JSONObject> {

        /**
         * Exposed so that ScoreClickBridge, and through it the row click handler, can reach the
         * activity and its matches list.
         */
        public final C_Pre_MatchLive_ScoreActivity scoreActivity = C_Pre_MatchLive_ScoreActivity.this;

        @Override
        public final void onResponse(JSONObject response) {
            try {
                JSONArray score = response.getJSONArray("score");
                for (int i = 0; i < score.length(); i++) {
                    MatchScore item;

                    JSONObject scoreObj = score.getJSONObject(i);

                    String seriesName = scoreObj.getString("series");

                    String matchId = scoreObj.getString("match-id");

                    String matchTime = scoreObj.getString("timestamp");
                    String status = scoreObj.getString("status");
                    // The value is thrown away, but the call still makes "vanue" a required key.
                    scoreObj.getString("vanue");
                    String note = scoreObj.getString("note");

                    JSONObject scr1 = scoreObj.getJSONObject("t1scr");

                    String t1Name = scr1.getString("t1Name");
                    String t1Img = scr1.getString("t1Img");
                    String t1Score = scr1.getString("score");
                    String t1Over = scr1.getString("over");
                    JSONObject scr2 = scoreObj.getJSONObject("t2scr");
                    // The timestamp is in seconds since the epoch. The raw string is also kept in
                    // the item so the adapter can format a start time for "Starts Soon" rows.
                    String dateTime = formatMatchDate(matchTime);
                    String t2Name = scr2.getString("t2Name");
                    String t2Img = scr2.getString("t2Img");
                    String t2Score = scr2.getString("score");
                    String t2Over = scr2.getString("over");
                    matches.add(item = new MatchScore(seriesName, matchId, dateTime, matchTime, status, note, t1Name, t1Img, t1Score, t1Over, t2Name, t2Img, t2Score, t2Over));
                }
                // Zero parsed items shows the no-match text; any item hides it.
                if(matches.size() != 0){
                    noMatchText.setVisibility(View.GONE);
                }else{
                    noMatchText.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for each reply. It shares the matches list and reaches
                // this listener through ScoreClickBridge.
                adapter = new ScoreAdapter(matches,C_Pre_MatchLive_ScoreActivity.this,new ScoreClickBridge(this));
                scoreRecycler.setLayoutManager(new LinearLayoutManager(C_Pre_MatchLive_ScoreActivity.this, RecyclerView.VERTICAL, false));
                scoreRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Turns seconds since the epoch into the day, an apostrophe and an English ordinal suffix,
     * followed by "MMM, yyyy - hh:mm aa", in the default locale and time zone. Day 22 gives "22'nd
     * " because 22 % 10 is 2, while days 11 to 13 take "th". A timestamp that is not a number
     * makes parseLong throw NumberFormatException.
     */
    public static String formatMatchDate(String timestamp) {
        long matchTimestamp = Long.parseLong(timestamp) * 1000;
        String finalDate = new SimpleDateFormat("dd").format(new Date(matchTimestamp)) + "'";
        int date = Integer.parseInt(new SimpleDateFormat("dd").format(new Date(matchTimestamp)));
        boolean extracted = date >= 1 && date <= 31;
        if (!extracted) throw new IllegalArgumentException("illegal day of month: " + date);
        String suffix = (date >= 11 && date <= 13) ? "th" : (date % 10 == 1 ? "st" : (date % 10 == 2 ? "nd" : (date % 10 == 3 ? "rd" : "th")));
        finalDate = finalDate + suffix + " ";
        finalDate = finalDate + new SimpleDateFormat("MMM, yyyy - hh:mm aa").format(new Date(matchTimestamp));
        return finalDate;
    }
}
