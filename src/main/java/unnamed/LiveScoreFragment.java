/*
 * Shows a live cricket scoreboard that refreshes itself once a second. It sends the match id from
 * C_Crick_Start_ActI.matchId to the scores service, turns the returned list into a MatchItem with
 * ResponseParser, and writes that into the bound views through showMatch. mScheduler and
 * mScoreBoardApi together hold the one running poll. onCreateView and onResume start it, and
 * onPause and onStop cancel it and clear it. Views must be bound in onCreateView before any
 * response arrives, because showMatch writes to them directly. The speech engine lives from
 * onResume to onPause and reads new commentary aloud while the speaker box is ticked.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnedex.watchtv.AppClass;
import com.elnedex.watchtv.C_Crick_Start_ActI;
import com.elnedex.watchtv.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LiveScoreFragment extends TabFragment {
    /**
     * Set to the inflated layout in onCreateView; rootView points at the same view.
     */
    public View mView;
    public View rootView;
    /**
     * Null means no poll is running. startPolling builds a new executor only when this is null,
     * and onPause and onStop set it back to null after shutting it down.
     */
    public ScheduledExecutorService mScheduler;
    /**
     * Assigned in the same step as mScheduler, so it is non-null whenever mScheduler is. The
     * teardown code relies on this when it cancels it.
     */
    public ScheduledFuture<?> mScoreBoardApi;
    public CheckBox speaker;
    public NestedScrollView sc;
    /**
     * Replaced with a new engine on every onResume. showMatch speaks through it, so a response
     * must not reach showMatch before onResume has created it.
     */
    public TextToSpeech textToSpeech;
    public SwipeRefreshLayout swipeRefresh;

    public TextView strike1;

    public TextView nonStrike1;
    public TextView commentryTxtv;
    /**
     * Of these, showMatch writes only the striker and non-striker fours and sixes; onCreateView
     * binds all of them.
     */
    TextView TestAA, TestBB, TestA1, TestA2, TestB1, TestB2,
            drawA, drawB, striker4, nonstriker4,
            striker6, nonstriker6;
    /**
     * Every field here that showMatch uses is dereferenced on each update, so onCreateView must
     * bind all of them.
     */
    public TextView RRR, team_a, team_b, overs, oversb, ccrr, score, scoreb, info, rate, rate2, fav, stadium, striker,
            strikerruns, strikerballs, nonstrikerruns, nonstrikerballs, target, balls1, balls2, balls3, balls4, balls5, balls6;

    @Override
    public final void onStop() {
        super.onStop();
        if (mScheduler != null) {
            // cancel(true) interrupts the tick if it is running, and shutdownNow stops the
            // executor's thread. Clearing the field lets the next startPolling create a fresh
            // schedule.
            mScoreBoardApi.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    @Override
    public final void onResume() {
        startPolling();
        // A new engine is built on each resume. The language is set to UK English only when
        // initialisation does not report ERROR; otherwise the engine keeps its default.
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Same teardown as onStop, plus releasing the speech engine.
        if (mScheduler != null) {
            mScoreBoardApi.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
        // The engine exists only after onResume has run. It is not nulled here, so a later
        // onResume replaces it.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Synchronized so two callers cannot both see a null scheduler and start two schedules. Both
     * onCreateView and onResume call this; whichever runs second does nothing.
     */
    public final synchronized void startPolling() {
        // Without an attached activity nothing happens. When offline, only a message is shown and
        // no schedule is created, so polling starts on a later call that finds the network up.
        if (getActivity() != null) {
            if (!isOnline()) {
                showMessage("No internet! Please try again");
            } else {
                if (mScheduler == null) {
                    Log.e("mScheduler ", " CALLED ");
                    // Initial delay 0 and period 1 second: the first poll fires at once and then
                    // every second. The executor thread only posts work to the UI thread; the
                    // request itself is enqueued asynchronously.
                    mScheduler = Executors.newSingleThreadScheduledExecutor();
                    mScoreBoardApi = mScheduler.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                // The check and the enqueue run on the UI thread. The Retrofit
                                // callbacks then update views, which relies on Retrofit's Android
                                // default of delivering callbacks on the main thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            androidx.fragment.app.Fragment mContext = LiveScoreFragment.this;
                                            try {
                                                // Checked again on every tick, because the fragment
                                                // can detach or the network can drop between ticks.
                                                // A skipped tick sends no request, and the next tick
                                                // tries again.
                                                if (mContext.getActivity() == null || !isOnline())
                                                    return;
                                                final HashMap<String, String> mHashMap = new HashMap<>();
                                                // The id is sent as its string form, so a value of
                                                // 42 goes out as "42".
                                                mHashMap.put("MatchId", "" + C_Crick_Start_ActI.matchId);
                                                // A request is enqueued every second without waiting
                                                // for the previous one, so several can be
                                                // outstanding at the same time.
                                                TabFragment.getApiService().fetchScores(mHashMap).enqueue(new Callback<ArrayList<ScoreItem>>() {
                                                    @Override
                                                    public void onResponse(Call<ArrayList<ScoreItem>> call, Response<ArrayList<ScoreItem>> response) {
                                                        try {
                                                            // Only a 200 answer changes the board; any other
                                                            // code leaves both the board and the refresh spinner
                                                            // unchanged.
                                                            if (response.code() == 200) {
                                                                MatchItem match = new ResponseParser().parse(response.body());
                                                                showMatch(match);
                                                                // Called after showMatch, so if parsing or showMatch
                                                                // throws, the catch below still stops the spinner
                                                                // and the update is dropped.
                                                                stopRefreshing(swipeRefresh);
                                                            }
                                                        } catch (Exception e) {
                                                            stopRefreshing(swipeRefresh);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ArrayList<ScoreItem>> call, Throwable t) {
                                                        // A failed call stops the spinner and is logged; the
                                                        // next tick retries.
                                                        stopRefreshing(swipeRefresh);
                                                        Log.e("onFailure ", t.getMessage() + "");

                                                    }
                                                });

                                            } catch (Exception e) {

                                                Log.d("", "");
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                }
            }
        }
    }

    /** Shows a scores answer on the board; a new commentary line is read aloud while the speaker is on. */
    public void showMatch(MatchItem match) {
        // Each MatchItem field goes to one view. The bowler text goes into the view held in the
        // field named striker, and the striker's name goes into strike1.
        team_a.setText(match.teamA);
        team_b.setText(match.teamB);
        score.setText(match.scoreA);
        scoreb.setText(match.scoreB);
        overs.setText(match.oversA);
        oversb.setText(match.oversB);
        ccrr.setText(match.crr);
        RRR.setText(match.rrr);
        target.setText(match.target);
        info.setText(match.status);
        stadium.setText(match.venue);
        striker.setText(match.bowler);
        strike1.setText(match.striker);
        strikerruns.setText(match.strikerRuns);
        strikerballs.setText(match.strikerBalls);
        striker4.setText(match.striker4s);
        striker6.setText(match.striker6s);
        nonStrike1.setText(match.nonStriker);
        nonstrikerruns.setText(match.nonStrikerRuns);
        nonstrikerballs.setText(match.nonStrikerBalls);
        nonstriker4.setText(match.nonStriker4s);
        nonstriker6.setText(match.nonStriker6s);
        fav.setText(match.fav);
        rate.setText(match.rateA);
        rate2.setText(match.rateB);
        TextView[] balls = {balls1, balls2, balls3, balls4, balls5, balls6};
        // Six slots are filled in order. Entries past the sixth are ignored and missing ones
        // become blank; for example, four last balls leave slots five and six empty.
        for (int b = 0; b < balls.length; b++) balls[b].setText(b < match.lastBalls.size() ? match.lastBalls.get(b) : "");
        // The new line is compared with the text currently shown before setText below replaces it.
        // If polls return "FOUR", "FOUR", "SIX", only two utterances result. QUEUE_FLUSH cuts off
        // any utterance still playing.
        if (speaker.isChecked() && !match.commentary.equals(commentryTxtv.getText().toString())) {
            textToSpeech.speak(match.commentary, TextToSpeech.QUEUE_FLUSH, null, null);
        }
        commentryTxtv.setText(match.commentary);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, which the fragment framework does itself.
        mView = inflater.inflate(R.layout.crick_frag_live_line_fever_new_01, container, false);
        SharedPreferences isDark = AppClass.getInstance().preferences;

        rootView = mView;
        LinearLayout TestLY;
        LinearLayout ODILY;
        TestLY = rootView.findViewById(R.id.llTest);
        ODILY = rootView.findViewById(R.id.llODI);
        TestAA = rootView.findViewById(R.id.TestTeamA);
        TestBB = rootView.findViewById(R.id.TestTeamB);
        TestA1 = rootView.findViewById(R.id.TestTeamARate1);
        TestA2 = rootView.findViewById(R.id.TestTeamARate2);
        TestB1 = rootView.findViewById(R.id.TestTeamBRate1);
        TestB2 = rootView.findViewById(R.id.TestTeamBRate2);
        drawA = rootView.findViewById(R.id.drawRateA);
        drawB = rootView.findViewById(R.id.drawRateB);
        striker4 = rootView.findViewById(R.id.striker4s);
        nonstriker4 = rootView.findViewById(R.id.nonstriker4s);
        striker6 = rootView.findViewById(R.id.strikerSix);
        nonstriker6 = rootView.findViewById(R.id.nonstrikerSix);
        getActivity();
        LinearLayout mainLLLy = rootView.findViewById(R.id.mainLLLy);
        speaker = rootView.findViewById(R.id.Speaker);
        RRR = rootView.findViewById(R.id.RRR);
        sc = rootView.findViewById(R.id.scrollView);
        TextView summrytv = rootView.findViewById(R.id.summary);
        TextView srStrikerTv = rootView.findViewById(R.id.srStriker);
        TextView srOtherTv = rootView.findViewById(R.id.srOther);
        TextView additional = rootView.findViewById(R.id.addContent);
        team_a = rootView.findViewById(R.id.teama);
        team_b = rootView.findViewById(R.id.teamb);
        // A TextView is scrolled as a marquee only while selected, if the layout sets marquee
        // ellipsizing; the batsman names below use the same setting.
        team_a.setSelected(true);
        team_b.setSelected(true);
        overs = rootView.findViewById(R.id.overs);
        oversb = rootView.findViewById(R.id.oversb);
        ccrr = rootView.findViewById(R.id.ccRR);
        score = rootView.findViewById(R.id.score);
        scoreb = rootView.findViewById(R.id.scoreb);
        info = rootView.findViewById(R.id.liveTxt);
        rate = rootView.findViewById(R.id.rate);
        rate2 = rootView.findViewById(R.id.rate2);
        fav = rootView.findViewById(R.id.fav);
        TextView sessionOver = rootView.findViewById(R.id.sessionover);
        TextView session = rootView.findViewById(R.id.session);
        TextView sessionb = rootView.findViewById(R.id.sessionb);
        TextView sessionrun = rootView.findViewById(R.id.sessionrunx);
        TextView sessionball = rootView.findViewById(R.id.sessionballx);
        stadium = rootView.findViewById(R.id.title);
        striker = rootView.findViewById(R.id.bowlerstatus);
        strike1 = rootView.findViewById(R.id.strikerbatsman);
        nonStrike1 = rootView.findViewById(R.id.batsman);
        strike1.setSelected(true);
        nonStrike1.setSelected(true);
        strikerruns = rootView.findViewById(R.id.strikerruns);
        strikerballs = rootView.findViewById(R.id.strikerballs);
        nonstrikerruns = rootView.findViewById(R.id.nonstrikerruns);
        nonstrikerballs = rootView.findViewById(R.id.nonstrikerballs);
        LinearLayout balls6Ly = rootView.findViewById(R.id.layout6Balls);
        target = rootView.findViewById(R.id.target);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        balls1 = rootView.findViewById(R.id.textFirstballScore);
        balls2 = rootView.findViewById(R.id.textSecondballScore);
        balls3 = rootView.findViewById(R.id.textThirdballScore);
        balls4 = rootView.findViewById(R.id.textFourthballScore);
        balls5 = rootView.findViewById(R.id.textFifthballScore);
        balls6 = rootView.findViewById(R.id.textSixthballScore);

        ImageView imgA = rootView.findViewById(R.id.img_teamA);
        ImageView imgB = rootView.findViewById(R.id.img_teamB);

        LinearLayout cvImgAScoreBall = rootView.findViewById(R.id.card_view2222);

        commentryTxtv = rootView.findViewById(R.id.textView99);
        // Lets the commentary scroll within its own bounds when the text is longer than the view.
        commentryTxtv.setMovementMethod(new ScrollingMovementMethod());


        // Together with the Y animator, this makes the commentary pulse between 80% and full size.
        // Each leg takes 1000 ms and reverses forever, and it starts as soon as the view is built.
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(commentryTxtv, "scaleX", 0.8f, 1.0f);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(commentryTxtv, "scaleY", 0.8f, 1.0f);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimatorSet.setDuration(1000);
        scaleAnimatorSet.start();

        // Each listener is given this fragment so it can reach its views and methods.
        speaker.setOnClickListener(new SpeakerClickListener(this));
        sc.setOnTouchListener(new ScrollTouchListener(this));
        commentryTxtv.setOnTouchListener(new CommentaryTouchListener(this));
        Animation bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.b_bounce);
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.b_blink);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);

        // Runs after all views are bound. When onResume calls startPolling later, it finds the
        // scheduler already set and does nothing.
        startPolling();
        return mView;
    }


}
