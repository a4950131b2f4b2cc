/*
 * Builds a cricket scorecard screen from one POST to the server's scorecard endpoint and redraws
 * it on each answer. onCreateView finds the views, binds four RecyclerViews to adapters over lists
 * it owns, then either posts a ScoreRefreshRunnable that calls loadScorecard every ten seconds
 * (live-load mode) or calls loadScorecard once with pull-to-refresh disabled. loadScorecard clears
 * the lists and queues a Volley request whose listener parses the JSON into views and lists on the
 * main thread. retryCount, raised by the runnable after each load, decides whether the scorecard
 * is hidden during a load and whether team and series names are still rewritten.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnedex.watchtv.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a live scorecard for one match: teams, scores, batting and bowling tables, recent balls,
 * commentary and match details, all taken from one POST response.
 */
public class ScorecardFragment extends Fragment {

    /**
     * The response listener declares a local String named status, which hides this field, so the
     * listener reaches the view through ScorecardFragment.this.
     */
    public TextView status;
    public TextView teamName1,teamName2;
    public TextView teamScore1,teamScore2;
    public TextView statusNote;
    public ImageView image1,image2;
    public TextView currentPartnership,crrView;

    public TextView venue,toss,recentText,commentariesText;
    public ArrayList<BatsmanItem> batsmenList;
    public ArrayList<RecentItem> recentList;
    public RecyclerView batsmenRecycler,recentRecycler;
    public BatsmenAdapter batsmenAdapter;
    public RecentAdapter recentAdapter;
    public TextView seriesName, seriesNoLive;
    /**
     * Sent as the "url" field of every request; copied from AppConfig.url once, at view creation,
     * so a later change to AppConfig.url does not reach this fragment.
     */
    public String url;
    /**
     * One Volley queue per created view; every loadScorecard adds its request here.
     */
    public RequestQueue requestQueue;
    /**
     * Only compared in this class; ScoreRefreshRunnable raises it right after each loadScorecard
     * call, so in live mode the first load sees 0 and every answer sees at least 1.
     */
    public int retryCount = 0;
    /**
     * Carries the ScoreRefreshRunnable loop; onDestroy empties it.
     */
    public final Handler handler = new Handler();
    public RecyclerView commentaryRecycler;
    public ArrayList<CommentaryItem> commentaryList;
    public CommentaryAdapter commentaryAdapter;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public boolean hasError = false;
    /**
     * When true, loadScorecard hides the spinner it has just shown; this class only reads it.
     */
    public boolean hideProgress = false;
    public LinearLayout liveStatusView;
    public ArrayList<BowlerItem> bowlerList;
    public RecyclerView bowlerRecycler;
    public BowlerAdapter bowlerAdapter;
    public View rootView;
    /**
     * Copy of AppConfig.liveLoad taken at view creation; chooses polling or a single load and,
     * after a full parse with a run rate, forces liveStatusView hidden.
     */
    public boolean isLiveLoad;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated before the network check, so a view is returned in both branches, even when
        // only the dialog is shown.
        rootView = layoutInflater.inflate(R.layout.crick_main_frag_live_score,viewGroup,false);
        // The network is checked only here. When it is down none of the fields below are set, so
        // loadScorecard must not run, since the lists and views it touches would be null.
        if (NetworkUtils.isNetworkAvailable(getContext())) {

            liveStatusView = rootView.findViewById(R.id.liveStatusView);
            url = AppConfig.url;

            // Needs a Context, so it is created here rather than at construction.
            requestQueue = Volley.newRequestQueue(getContext());
            status = rootView.findViewById(R.id.fragment_live_score_status);
            teamName1 = rootView.findViewById(R.id.fragment_live_score_teamName1);
            teamScore1 = rootView.findViewById(R.id.fragment_live_score_teamScore1);
            teamName2 = rootView.findViewById(R.id.fragment_live_score_teamName2);
            teamScore2 = rootView.findViewById(R.id.fragment_live_score_teamScore2);
            statusNote = rootView.findViewById(R.id.fragment_live_score_status_note);
            image1 = rootView.findViewById(R.id.fragment_live_score_image1);
            image2 = rootView.findViewById(R.id.fragment_live_score_image2);

            batsmenRecycler = rootView.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
            bowlerRecycler = rootView.findViewById(R.id.fragment_live_score_bowlering_recyclerview);
            recentRecycler = rootView.findViewById(R.id.fragment_live_score_recent_recyclerview);
            commentaryRecycler = rootView.findViewById(R.id.fragment_live_score_commentaries_recyclerview);
            currentPartnership = rootView.findViewById(R.id.fragment_live_score_current_partnership);
            crrView = rootView.findViewById(R.id.fragment_live_score_crr);
            venue = rootView.findViewById(R.id.fragment_live_score_venue);
            toss = rootView.findViewById(R.id.fragment_live_score_toss);
            progressBar = rootView.findViewById(R.id.progressBar);

            NestedScrollView fragment_live_score_main = rootView.findViewById(R.id.fragment_live_score_main);
            seriesName = rootView.findViewById(R.id.fragment_live_score_series_name);
            seriesNoLive = rootView.findViewById(R.id.fragment_live_score_series_no_live);
            LinearLayout testingLinear = rootView.findViewById(R.id.testingLinear);
            refreshLayout = rootView.findViewById(R.id.fragment_live_score_refresh);
            recentText = rootView.findViewById(R.id.fragment_live_score_recent_text);
            commentariesText = rootView.findViewById(R.id.fragment_live_score_commentaries_text);

            getContext();

            // The adapters wrap these exact list instances. Every load clears and refills them in
            // place; assigning new lists would leave the adapters showing the old ones.
            batsmenList = new ArrayList<>();
            bowlerList = new ArrayList<>();
            recentList = new ArrayList<>();
            commentaryList = new ArrayList<>();

            batsmenAdapter = new BatsmenAdapter(batsmenList);
            bowlerAdapter = new BowlerAdapter(bowlerList);
            recentAdapter = new RecentAdapter(recentList);
            commentaryAdapter = new CommentaryAdapter(commentaryList);

            // Each RecyclerView's own size is declared independent of its contents, so
            // notifyDataSetChanged on a refill does not relayout the parent.
            batsmenRecycler.setHasFixedSize(true);
            bowlerRecycler.setHasFixedSize(true);
            recentRecycler.setHasFixedSize(true);
            commentaryRecycler.setHasFixedSize(true);

            batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            bowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Recent balls scroll sideways; the other three lists scroll vertically.
            recentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            commentaryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            isLiveLoad = AppConfig.liveLoad;
            // hasError starts out equal to the live-load flag.
            hasError = isLiveLoad;
            // Live mode timing: the first load runs after 100 ms and the runnable reposts itself
            // right after each load call, so loads start at about 0.1 s, 10.1 s, 20.1 s, whatever
            // the answers' speed.
            if(isLiveLoad) {
                handler.postDelayed(new ScoreRefreshRunnable(this),100);
                // Pull-to-refresh is wired only in live mode, with RefreshListener given this
                // fragment.
                refreshLayout.setOnRefreshListener(new RefreshListener(this));
            }
            else{
                // Outside live mode exactly one load is made; as retryCount stays 0, the scorecard
                // is hidden until that answer parses.
                refreshLayout.setEnabled(false);
                loadScorecard();
            }

        }else{
            // Not cancelable, so back or an outside tap doesn't close it; only the OK button,
            // handled by NoInternetDismissListener, does.
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
            builder.setTitle("No Internet Connection!");
            builder.setMessage("You need to have Mobile Data or wifi to use this application!");
            builder.setCancelable(false);
            builder.setNegativeButton("OK",new NoInternetDismissListener(this));
            builder.show();
            // show it
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runnables posted with postDelayed carry message code 0, so this also removes the pending
        // ScoreRefreshRunnable and ends the reload loop.
        handler.removeMessages(0);
    }

    /**
     * Clears batsmen, bowlers and commentary before sending the request; the recent list is
     * cleared only when a response arrives. While retryCount is 0 the refresh layout stays hidden
     * until a successful parse shows it. The request is built and queued only when getActivity()
     * is non-null.
     */
    public final void loadScorecard(){
        // Shown on every load, the ten-second live reloads included.
        progressBar.setVisibility(View.VISIBLE);
        batsmenList.clear();
        bowlerList.clear();

        commentaryList.clear();
        // Only a load that sees retryCount 0 hides the scorecard; later live reloads keep the old
        // values on screen while the new answer is fetched.
        if(retryCount == 0) {
            refreshLayout.setVisibility(View.GONE);
        }

        // With hideProgress set, the progress bar is hidden right after being shown, so no spinner
        // appears.
        if(hideProgress){
            // Checked after the spinner is shown, so the result is a spinner that is never
            // visible.
            progressBar.setVisibility(View.GONE);
        }

        if(getActivity() != null){

            // JSON body of the POST: the match url taken from AppConfig and a fixed key field.
            JSONObject params = new JSONObject();
            try {
                params.put("url", url);
                params.put("key", "123456789");
            }catch (JSONException e){
                e.printStackTrace();
            }
        // POSTs to base_url plus "scorecard"; Volley delivers both listeners on the main thread,
        // so views are touched directly inside them.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, getString(R.string.base_url) + "scorecard", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Emptied as soon as any answer arrives, so the recent-ball strip is blank
                    // while parsing and stays blank if a later key is missing.
                    recentList.clear();
                    recentAdapter.notifyDataSetChanged();

                    // Every getString and getJSONObject call below throws on a missing key. The
                    // catch then only logs and hides the progress bar, so views set before the
                    // failing key keep their new values and the lists may be partly filled.
                    JSONObject scorecard = response.getJSONObject("scorecard");

                    // Html.fromHtml turns markup in title, team scores and series name into
                    // displayable text; status, names, image URLs and note are used as sent.
                    String title = String.valueOf(Html.fromHtml(scorecard.getString("title")));
                    String status = scorecard.getString("status");
                    String firstImage = scorecard.getString("image1");
                    String firstName = scorecard.getString("shortName1");
                    String firstScore = String.valueOf(Html.fromHtml(scorecard.getString("teamScore1")));
                    String secondImage = scorecard.getString("image2");
                    String secondName = scorecard.getString("shortName2");
                    String secondScore = String.valueOf(Html.fromHtml(scorecard.getString("teamScore2")));
                    String note = scorecard.getString("status_note");

                    String serName = String.valueOf( Html.fromHtml(scorecard.getString("seriesName")));

                    // Team names and series name are written only while retryCount is below 10;
                    // status, scores and note are written every time.
                    if(retryCount < 10) {
                        // Example in live mode: the runnable raises retryCount before any answer
                        // is delivered, so answers to the first nine loads write the names, and
                        // from the tenth load on, about 90 s in, the names keep their last values.
                        teamName1.setText(firstName);
                        teamName2.setText(secondName);
                        seriesName.setText(serName);
                    }

                    // Written before the getActivity() check, so the status text updates even when
                    // the fragment is detached.
                    ScorecardFragment.this.status.setText(status);

                    // Nothing below runs if getActivity() is null when the response arrives,
                    // although the recent list has already been cleared.
                    if(getActivity() != null){
                    ((RequestBuilder) Glide.with(getContext()).load(firstImage).placeholder(R.drawable.flag12)).into(image1);
                    ((RequestBuilder) Glide.with(getContext()).load(secondImage).placeholder(R.drawable.flag12)).into(image2);

                    // Scores and note are written on every answer, unlike the names above.
                    teamScore1.setText(firstScore);
                    teamScore2.setText(secondScore);
                    statusNote.setText(note);
                    seriesName.setSelected(true);

                    // Exact, case-sensitive match; any other status string is shown in
                    // seriesNoLive instead of the live indicator.
                    if(status.equals("Live")){
                        liveStatusView.setVisibility(View.VISIBLE);
                        seriesNoLive.setText("");
                    }
                    else{
                        liveStatusView.setVisibility(View.GONE);
                        seriesNoLive.setText(status);
                    }

                    // Each batting entry must carry all six keys batsmen, r, b, 4s, 6s and sr,
                    // passed to BatsmanItem in that order.
                    JSONArray battingArray = response.getJSONArray("batting");
                    for(int i = 0; i < battingArray.length(); i++){
                        JSONObject currentJSONObject = battingArray.getJSONObject(i);

                        BatsmanItem batsmanItem = new BatsmanItem(currentJSONObject.getString("batsmen"),currentJSONObject.getString("r"),currentJSONObject.getString("b"),currentJSONObject.getString("4s"),currentJSONObject.getString("6s"),currentJSONObject.getString("sr") );
                        batsmenList.add(batsmanItem);
                    }

                    // An empty batting array still yields one "Player" row of zeros, so the table
                    // never renders empty.
                    if(battingArray.length() == 0){
                        // Placeholder values are strings, matching the types read from the
                        // response.
                        BatsmanItem batsmanItem = new BatsmanItem("Player","0","0","0","0","0");
                        batsmenList.add(batsmanItem);
                    }

                    // The same adapter is reattached on each answer; it already wraps batsmenList,
                    // so attaching plus notify redraws the refilled list.
                    batsmenRecycler.setAdapter(batsmenAdapter);
                    batsmenAdapter.notifyDataSetChanged();

                    // The key "bowlerling" must match the response exactly.
                    JSONArray bowlerArray = response.getJSONArray("bowlerling");
                    for(int i = 0; i < bowlerArray.length(); i++){
                        JSONObject currentJSONObject = bowlerArray.getJSONObject(i);

                        // Bowler fields go to BowlerItem in the order bowlerName, o, m, r, w,
                        // econ.
                        BowlerItem bowlerItem = new BowlerItem(currentJSONObject.getString("bowlerName"),currentJSONObject.getString("o"),currentJSONObject.getString("m"),currentJSONObject.getString("r"),currentJSONObject.getString("w"),currentJSONObject.getString("econ") );
                        bowlerList.add(bowlerItem);
                    }

                    // Same placeholder rule as batting: one zero row when there are no bowlers.
                    if(bowlerArray.length() == 0){
                        BowlerItem bowlerItem = new BowlerItem("Player","0","0","0","0","0");
                        bowlerList.add(bowlerItem);
                    }

                    bowlerRecycler.setAdapter(bowlerAdapter);
                    bowlerAdapter.notifyDataSetChanged();

                    // Re-decides the live indicator now that both arrays are known. With no
                    // batting and no bowling, both views are hidden, even though placeholder rows
                    // were added to the lists.
                    if(battingArray.length() == 0 && bowlerArray.length() == 0){
                        // Both indicators are hidden here, including seriesNoLive itself, which
                        // the other two outcomes only relabel and never make visible again.
                        liveStatusView.setVisibility(View.GONE);
                        seriesNoLive.setVisibility(View.GONE);
                    }else if(status.equals("Live")){
                        liveStatusView.setVisibility(View.VISIBLE);
                        seriesNoLive.setText("");
                    }else{
                        liveStatusView.setVisibility(View.GONE);
                        seriesNoLive.setText(status);
                    }

                    // Read before either branch, so a missing current_partnership or crr aborts
                    // before commentary, recent balls and match details are filled.
                    JSONObject basicInfoObject = response.getJSONObject("basic_info");

                    String currentPartnershipString = basicInfoObject.getString("current_partnership");
                    String crrString = basicInfoObject.getString("crr");

                    // A current run rate that is empty or the literal text "null" leaves
                    // partnership and run rate blank. Commentary, recent balls, venue and toss are
                    // still shown.
                    if(crrString.equals("null") || crrString.isEmpty()){
                        currentPartnership.setText("");
                        crrView.setText("");
                        // This branch leaves the recent and commentaries text views alone, so they
                        // keep whatever visibility an earlier answer gave them, and it never
                        // applies the live-mode hiding of liveStatusView.
                        JSONArray commentariesArray = response.getJSONArray("commentaries_info");
                        for(int i = 0; i < commentariesArray.length(); i++){
                            JSONObject currentJSONObject = commentariesArray.getJSONObject(i);
                            commentaryList.add(new CommentaryItem(currentJSONObject.getString("score"),currentJSONObject.getString("ovb"),currentJSONObject.getString("text")));
                        }

                        commentaryRecycler.setAdapter(commentaryAdapter);
                        commentaryAdapter.notifyDataSetChanged();
                        commentaryList.size();

                        JSONArray recentArray = response.getJSONArray("recent_info");
                        for(int i = 0; i < recentArray.length(); i++){
                            // Each recent_info entry contributes only its rcnt string.
                            recentList.add(new RecentItem(recentArray.getJSONObject(i).getString("rcnt")));
                        }

                        recentRecycler.setAdapter(recentAdapter);
                        recentAdapter.notifyDataSetChanged();
                        recentList.size();

                        JSONObject matchDetailsObject = response.getJSONObject("matchDtls_info");

                        String venueString = matchDetailsObject.getString("venue");
                        String tossString = matchDetailsObject.getString("toss");

                        // Venue is shown as plain text behind a "Venue: " prefix; toss goes
                        // through Html.fromHtml.
                        venue.setText("Venue: "+venueString);
                        toss.setText(Html.fromHtml(tossString));

                        // The refresh layout becomes visible and both spinners stop only after a
                        // full parse, in either branch.
                        refreshLayout.setRefreshing(false);
                        // Showing refreshLayout here undoes the GONE set at the start of a first
                        // load.
                        refreshLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                    else{
                        // With a run rate present, partnership and run rate are shown exactly as
                        // sent.
                        currentPartnership.setText(currentPartnershipString);
                        crrView.setText(crrString);


                        JSONArray commentariesArray = response.getJSONArray("commentaries_info");

                        for(int i = 0; i < commentariesArray.length(); i++){
                            JSONObject currentJSONObject = commentariesArray.getJSONObject(i);
                            CommentaryItem commentaryItem = new CommentaryItem(currentJSONObject.getString("score"),currentJSONObject.getString("ovb"),currentJSONObject.getString("text"));
                            commentaryList.add(commentaryItem);
                        }

                        commentaryRecycler.setAdapter(commentaryAdapter);
                        commentaryAdapter.notifyDataSetChanged();

                        // The commentaries text view is shown only when there is no commentary.
                        if(commentaryList.size() != 0)commentariesText.setVisibility(View.GONE);
                        else commentariesText.setVisibility(View.VISIBLE);

                        // Same key as the other branch; each entry again gives only rcnt.
                        JSONArray recentArray = response.getJSONArray("recent_info");

                        for(int i = 0; i < recentArray.length(); i++){
                            JSONObject currentJSONObject = recentArray.getJSONObject(i);
                            RecentItem recentItem = new RecentItem(currentJSONObject.getString("rcnt"));
                            recentList.add(recentItem);
                        }

                        recentRecycler.setAdapter(recentAdapter);
                        recentAdapter.notifyDataSetChanged();
                        // Likewise, the recent text view is shown only when there are no recent
                        // items.
                        if(recentList.size() != 0)recentText.setVisibility(View.GONE);
                        else recentText.setVisibility(View.VISIBLE);


                        JSONObject matchDetailsObject = response.getJSONObject("matchDtls_info");

                        String venueString = matchDetailsObject.getString("venue");
                        String tossString = matchDetailsObject.getString("toss");

                        venue.setText("Venue: "+venueString);
                        toss.setText(Html.fromHtml(tossString));

                        refreshLayout.setRefreshing(false);
                        // Same closing steps as the other branch, done before the live-mode check
                        // below.
                        refreshLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                        // In live-load mode the live indicator ends up hidden whatever the status
                        // check above decided.
                        if(isLiveLoad) {
                            liveStatusView.setVisibility(View.GONE);
                        }

                    }

                    }

                } catch (JSONException e){
                    // Unlike a full parse, this path neither stops the pull-to-refresh spinner nor
                    // shows refreshLayout, so after a failed first load the scorecard stays
                    // hidden.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // On any Volley error the host activity is sent back as if the user pressed
                    // Back; the steps below still run afterwards.
                    if(getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    refreshLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // In this class hasError is only assigned, here and at view creation.
                    hasError = true;
                }
            });
        // Reached only inside the getActivity() check, so a detached fragment sends no request.
        requestQueue.add(jsonObjectRequest);
    }
}

}
