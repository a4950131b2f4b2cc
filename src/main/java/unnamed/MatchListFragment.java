/*
 * Shows a scrolling list of matches, each with two teams and their scores, overs and rates, and
 * keeps it current by polling a server. onCreateView builds two RecyclerViews and binds
 * MatchListAdapter to a matches list it creates. It also starts the polling timer, calls
 * loadMatches and requests upcoming matches once. While the fragment is resumed, a single-thread
 * scheduler asks for live matches every second; onPause stops it, onResume restarts it, and the
 * executor field doubles as the running flag. Responses go to callbacks that hold this fragment,
 * and row taps go to a MatchItemClickListener holding it.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elnedex.watchtv.AppClass;
import com.elnedex.watchtv.C_Crick_Start_ActI;
import com.elnedex.watchtv.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import soup.neumorphism.NeumorphCardView;

public class MatchListFragment extends TabFragment {
    /**
     * Created empty in onCreateView and handed to the adapter, which keeps this same list, so the
     * fragment and adapter share one list of rows.
     */
    public ArrayList<MatchInfo> matches;
    public MatchListAdapter adapter;
    public RecyclerView matchesRecycler;
    public RecyclerView upcomingRecycler;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Handle of the repeating poll, cancelled in onPause together with its executor.
     */
    public ScheduledFuture<?> refreshTask;
    /**
     * Null whenever no polling is running; startRefreshTimer only builds an executor when this is
     * null, and onPause sets it back to null after shutting it down.
     */
    public ScheduledExecutorService refreshExecutor;
    /**
     * Read by openMatchDetails as an index into matches; nothing in this class assigns it, so it
     * stays 0 unless set from outside.
     */
    public int selectedPosition;


    /**
     * If selectedPosition is outside matches, get throws and the catch swallows it, so no activity
     * opens for that tap.
     */
    public void openMatchDetails() {
        try {
            Intent intent = new Intent(getActivity(), C_Crick_Start_ActI.class);
            MatchInfo match = matches.get(selectedPosition);
            intent.putExtra("MatchId", match.matchId);
            intent.putExtra("Match", match.title);
            intent.putExtra("MatchType", match.state);
            intent.putExtra("MatchT", match.format);
            startActivity(intent);
        } catch (Exception e) {
            Log.d("", "");
        }
    }


    /** Whether a row of the server's lists belongs on this tab; the matches tab shows them all. */
    public boolean shows(MatchInfo match) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the poll that onPause stopped; when onCreateView has already started it, the
        // null check in startRefreshTimer keeps this from adding a second executor.
        startRefreshTimer();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The executor and task are set together, so a non-null executor means refreshTask is set
        // too. cancel(true) interrupts a tick in progress, and shutdownNow ends the thread; a
        // shut-down executor takes no new tasks, so the field is cleared for startRefreshTimer to
        // build a fresh one.
        if (refreshExecutor != null) {
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    public void startRefreshTimer() {
        try {
            if (refreshExecutor == null) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // Initial delay 0 and period 1 in seconds fire the first request at once and then
                // one per second; with a single thread, ticks never overlap.
                refreshTask = refreshExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        // This catch keeps polling alive: scheduleAtFixedRate suppresses all later
                        // runs once a run throws, so a single failure, such as getActivity()
                        // returning null after detaching, would otherwise end it.
                        try {
                            if (isNetworkAvailable()) {
                                // Only the request is started on the timer thread; its response is
                                // handed to a LiveMatchCallback holding this fragment.
                                getApiService().getLiveMatches().enqueue(new LiveMatchCallback(MatchListFragment.this));
                            } else {
                                // A toast has to be shown from the UI thread, so it is posted
                                // there; while offline this repeats on every one-second tick.
                                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "No network connection", Toast.LENGTH_SHORT).show());
                            }
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                    }
                }, 0, 1,
                TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.crick_act_multiple_match, container, false);
        SharedPreferences settings = AppClass.getInstance().preferences;
        matches = new ArrayList<>();

        // This list gets a layout manager and animator here but no adapter in this method.
        upcomingRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerUpcommingMatches);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());


        matchesRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerMatches);
        adapter = new MatchListAdapter(getActivity(), matches);
        matchesRecycler.setAdapter(adapter);

        matchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchesRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());
        // Taps are detected by RecyclerTouchListener and passed to a MatchItemClickListener that
        // holds this fragment.
        matchesRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), matchesRecycler, new MatchItemClickListener(this)));


        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // Disabling the layout blocks the pull gesture, so updates come from the timer and
        // requests rather than from the user.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        showLoading(swipeRefresh);
        // The timer starts here, before onResume runs; onResume's call then finds the executor set
        // and does nothing.
        startRefreshTimer();
        loadMatches();

        try {
            // Unlike the live poll, upcoming matches are requested once per view creation and
            // skipped without a message when detached or offline.
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    showLoading(swipeRefresh);
                    getApiService().getUpcomingMatches().enqueue(new UpcomingMatchCallback(MatchListFragment.this));
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }


        return rootView;
    }

    /**
     * Binds each MatchInfo in items to one inflated row by position, writing only text fields.
     */
    public final class MatchListAdapter extends RecyclerView.Adapter {


        @NonNull
        public ArrayList<MatchInfo> items;

        /**
         * Looks up the row's views once; only the text views kept as fields are written later by
         * onBindViewHolder. Selecting txtTime lets it scroll as a marquee when its layout asks for
         * marquee ellipsizing.
         */
        public final class MatchViewHolder extends RecyclerView.ViewHolder {
            public View borderView;
            public TextView txtTime, txtResult, liveTxt, txtTitle, scorea, scoreb, rate, rate2, overs, oversb, txtLeftSideTeam, txtRightSideTeam;


            public MatchViewHolder(@NonNull View itemView) {
                super(itemView);
                NeumorphCardView neuCard = (NeumorphCardView) itemView.findViewById(R.id.home_card);
                (txtTime = (TextView) itemView.findViewById(R.id.txtTime)).setSelected(true);
                txtResult = (TextView) itemView.findViewById(R.id.txtResult);
                borderView = itemView.findViewById(R.id.view_border);
                LinearLayout rateLinearLayout = (LinearLayout) itemView.findViewById(R.id.rateLL);
                liveTxt = (TextView) itemView.findViewById(R.id.liveTxt);
                txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                scorea = (TextView) itemView.findViewById(R.id.scorea);
                scoreb = (TextView) itemView.findViewById(R.id.scoreb);
                rate = (TextView) itemView.findViewById(R.id.rate);
                rate2 = (TextView) itemView.findViewById(R.id.rate2);
                overs = (TextView) itemView.findViewById(R.id.overs);
                oversb = (TextView) itemView.findViewById(R.id.oversb);
                txtLeftSideTeam = (TextView) itemView.findViewById(R.id.txtLeftSideTeam);
                TextView txtLeftSideTeam_new = (TextView) itemView.findViewById(R.id.txtLeftSideTeam_new);
                txtRightSideTeam = (TextView) itemView.findViewById(R.id.txtRightSideTeam);
                TextView txtRightSideTeam_new = (TextView) itemView.findViewById(R.id.txtRightSideTeam_new);
                ImageView img1 = (ImageView) itemView.findViewById(R.id.leftSideTeamImg);
                ImageView img2 = (ImageView) itemView.findViewById(R.id.rightSideTeamImg);
                LinearLayout liveLinear = (LinearLayout) itemView.findViewById(R.id.s);
                LinearLayout liveLinear1 = (LinearLayout) itemView.findViewById(R.id.s1);
                RelativeLayout relativeItem = (RelativeLayout) itemView.findViewById(R.id.root_t2s);
                LinearLayout linearLayoutPtsTable = (LinearLayout) itemView.findViewById(R.id.lll);
                LinearLayout linearLayoutPtsTable1 = (LinearLayout) itemView.findViewById(R.id.lll1);
                ImageView ivLll = (ImageView) itemView.findViewById(R.id.vs);
                ImageView ivLll1 = (ImageView) itemView.findViewById(R.id.vs1);
                LinearLayout animationView = (LinearLayout) itemView.findViewById(R.id.animationView);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) itemView.findViewById(R.id.anim);
                CircleImageView imgLeftSideTeam_new = (CircleImageView) itemView.findViewById(R.id.leftSideTeamImg_new);
                CircleImageView  imgRightSideTeam_new = (CircleImageView) itemView.findViewById(R.id.rightSideTeamImg_new);
                RelativeLayout llAds = (RelativeLayout) itemView.findViewById(R.id.ll_ad);
                LinearLayout nativeAdContainer = (LinearLayout) itemView.findViewById(R.id.google_native);
            }
        }

        /**
         * Stores the passed list by reference, which is why rows follow what the fragment puts in
         * matches.
         */
        public MatchListAdapter(FragmentActivity context, @NonNull ArrayList<MatchInfo> items) {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String oldDate = dateFormat1.format(new Date());
            ArrayList<String> arrList = new ArrayList<>();
            this.items = items;


        }

        @NonNull
        @Override
        public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.crick_adpter_live_matches_new_01,
                            parent, false);
            return new MatchViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list each time, so the count follows its current size; an empty
            // list gives no rows.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns a MatchViewHolder.
            MatchListFragment.MatchListAdapter.MatchViewHolder matchHolder = (MatchListFragment.MatchListAdapter.MatchViewHolder) holder;
            // Fields are set in order, so if one throws, the catch leaves the later fields of a
            // reused row showing earlier values.
            try {
                MatchInfo match = items.get(position);
                matchHolder.txtTitle.setText(match.title);
                matchHolder.txtTime.setText(match.time);
                matchHolder.liveTxt.setText(match.state);
                matchHolder.txtResult.setText(match.result);
                matchHolder.txtLeftSideTeam.setText(match.teamA);
                matchHolder.txtRightSideTeam.setText(match.teamB);
                matchHolder.scorea.setText(match.scoreA);
                matchHolder.scoreb.setText(match.scoreB);
                matchHolder.overs.setText(match.oversA);
                matchHolder.oversb.setText(match.oversB);
                matchHolder.rate.setText(match.rateA);
                matchHolder.rate2.setText(match.rateB);
            } catch (Exception e) {
                Log.d("", "");
            }

        }

        @Override
        public long getItemId(int i) {
            // Ids are the positions themselves, so an id stays with the slot, not with the match
            // in it.
            return (long) i;
        }

        @Override
        public int getItemViewType(int i) {
            // Returning the position makes each row its own view type, so a recycled holder only
            // goes back to the same position, and the i passed to onCreateViewHolder is that
            // position.
            return i;
        }
    }


}
