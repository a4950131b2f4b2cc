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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Score screen that requests fetchScores every second on its own single-thread scheduler and owns
 * a TextToSpeech engine.
 */
public class LiveScoreFragment extends TabFragment {
    public View mView;
    public View rootView;
    /**
     * Null means no polling is running. startPolling relies on this to avoid a second schedule,
     * and mScoreBoardApi is always set together with it.
     */
    public ScheduledExecutorService mScheduler;
    public ScheduledFuture<?> mScoreBoardApi;
    public CheckBox speaker;
    public NestedScrollView sc;
    public TextToSpeech textToSpeech;
    public SwipeRefreshLayout swipeRefresh;

    public TextView strike1;

    public TextView nonStrike1;
    public TextView commentryTxtv;

    @Override
    public final void E() {
        D=true;
        // Cancels with interrupt, shuts the executor down, then clears it. Clearing it matters
        // because a shut-down executor rejects new tasks, and startPolling only builds a fresh one
        // when the field is null.
        if (mScheduler != null) {
            mScoreBoardApi.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    @Override
    public final void B() {
        // Polling starts before the speech engine is created.
        startPolling();
        textToSpeech = new TextToSpeech(i(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only once init reports success, so it never acts on an
                // engine that failed to start.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        D=true;
    }

    @Override
    public final void A() {
        // Same teardown as E, plus releasing the speech engine.
        if (mScheduler != null) {
            mScoreBoardApi.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
        // The engine exists only after B has run. It is not nulled here, so a later B replaces it.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        D=true;
    }

    @Override
    public final void w() {
        D=true;
    }

    /**
     * Synchronized so two callers cannot both see a null scheduler and start two schedules. Both v
     * and B call this; whichever runs second does nothing.
     */
    public final synchronized void startPolling() {
        if (i() != null) {
            // When offline it only shows a message and schedules no retry. Polling starts only on
            // a later call.
            if (!isOnline()) {
                showMessage("No internet! Please try again");
            } else {
                if (mScheduler == null) {
                    Log.e("mScheduler ", " CALLED ");
                    // One thread means ticks never overlap. With delay 0 and period 1 second, the
                    // first tick runs at once, then at 1 s, 2 s, and so on.
                    mScheduler = Executors.newSingleThreadScheduledExecutor();
                    mScoreBoardApi = mScheduler.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            // Checked here on the scheduler thread and again on the UI thread,
                            // because the value can change between posting and running.
                            if (i() != null) {
                                i().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            androidx.fragment.app.l mContext = LiveScoreFragment.this;
                                            try {
                                                // An offline tick skips the request but keeps the
                                                // schedule alive.
                                                if (mContext.i() == null || !isOnline())
                                                    return;
                                                final HashMap<String, String> mHashMap = new HashMap<>();
                                                // The empty-string prefix turns matchId into a
                                                // String of whatever type it is.
                                                mHashMap.put("MatchId", "" + C_Crick_Start_ActI.matchId);
                                                // The request is asynchronous, so a new one goes out
                                                // every second whether or not the last one has
                                                // answered.
                                                TabFragment.getApiService().fetchScores(mHashMap).enqueue(new ApiCallback<ArrayList<ScoreItem>>() {
                                                    @Override
                                                    public void onResponse(ApiCall<ArrayList<ScoreItem>> call, ApiResponse<ArrayList<ScoreItem>> response) {
                                                        try {
                                                            // A response other than 200 leaves the refresh
                                                            // indicator as it is.
                                                            if (response.rawResponse.code == 200) {
                                                                MatchItem match = (MatchItem) new ResponseParser().parse();
                                                                // the parsed match is not used; this branch always ends in the catch below
                                                                throw new NullPointerException();
                                                            }
                                                        } catch (Exception e) {
                                                            // Any exception while handling the response stops
                                                            // the swipe-refresh spinner.
                                                            stopRefreshing(swipeRefresh);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(ApiCall<ArrayList<ScoreItem>> call, Throwable t) {
                                                        // Network failures also stop the spinner. getMessage
                                                        // can return null, and the empty-string suffix keeps
                                                        // the log text non-null.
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

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller.
        mView = inflater.inflate(R.layout.crick_frag_live_line_fever_new_01, container, false);
        SharedPreferences isDark = AppClass.getInstance().preferences;

        rootView = mView;
        LinearLayout TestLY;
        LinearLayout ODILY;
        TextView TestAA, TestBB, TestA1, TestA2, TestB1, TestB2,
                drawA, drawB, striker4, nonstriker4,
                striker6, nonstriker6;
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
        i();
        LinearLayout mainLLLy = rootView.findViewById(R.id.mainLLLy);
        speaker = rootView.findViewById(R.id.Speaker);
        TextView RRR = rootView.findViewById(R.id.RRR);
        sc = rootView.findViewById(R.id.scrollView);
        TextView summrytv = rootView.findViewById(R.id.summary);
        TextView srStrikerTv = rootView.findViewById(R.id.srStriker);
        TextView srOtherTv = rootView.findViewById(R.id.srOther);
        TextView additional = rootView.findViewById(R.id.addContent);
        TextView team_a = rootView.findViewById(R.id.teama);
        TextView team_b = rootView.findViewById(R.id.teamb);
        // Selected state is what lets a marquee-ellipsized TextView scroll its overflowing text.
        team_a.setSelected(true);
        team_b.setSelected(true);
        TextView overs = rootView.findViewById(R.id.overs);
        TextView oversb = rootView.findViewById(R.id.oversb);
        TextView ccrr = rootView.findViewById(R.id.ccRR);
        TextView score = rootView.findViewById(R.id.score);
        TextView scoreb = rootView.findViewById(R.id.scoreb);
        TextView info = rootView.findViewById(R.id.liveTxt);
        TextView rate = rootView.findViewById(R.id.rate);
        TextView rate2 = rootView.findViewById(R.id.rate2);
        TextView fav = rootView.findViewById(R.id.fav);
        TextView sessionOver = rootView.findViewById(R.id.sessionover);
        TextView session = rootView.findViewById(R.id.session);
        TextView sessionb = rootView.findViewById(R.id.sessionb);
        TextView sessionrun = rootView.findViewById(R.id.sessionrunx);
        TextView sessionball = rootView.findViewById(R.id.sessionballx);
        TextView stadium = rootView.findViewById(com.unity3d.ads.R.id.title);
        TextView striker = rootView.findViewById(R.id.bowlerstatus);
        strike1 = rootView.findViewById(R.id.strikerbatsman);
        nonStrike1 = rootView.findViewById(R.id.batsman);
        strike1.setSelected(true);
        nonStrike1.setSelected(true);
        TextView strikerruns = rootView.findViewById(R.id.strikerruns);
        TextView strikerballs = rootView.findViewById(R.id.strikerballs);
        TextView nonstrikerruns = rootView.findViewById(R.id.nonstrikerruns);
        TextView nonstrikerballs = rootView.findViewById(R.id.nonstrikerballs);
        LinearLayout balls6Ly = rootView.findViewById(R.id.layout6Balls);
        TextView target = rootView.findViewById(R.id.target);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        TextView balls1 = rootView.findViewById(R.id.textFirstballScore);
        TextView balls2 = rootView.findViewById(R.id.textSecondballScore);
        TextView balls3 = rootView.findViewById(R.id.textThirdballScore);
        TextView balls4 = rootView.findViewById(R.id.textFourthballScore);
        final TextView balls5 = rootView.findViewById(R.id.textFifthballScore);
        TextView balls6 = rootView.findViewById(R.id.textSixthballScore);

        ImageView imgA = rootView.findViewById(R.id.img_teamA);
        ImageView imgB = rootView.findViewById(R.id.img_teamB);

        LinearLayout cvImgAScoreBall = rootView.findViewById(R.id.card_view2222);

        commentryTxtv = rootView.findViewById(R.id.textView99);
        // Lets the commentary view scroll its own text independently of the outer scroll view.
        commentryTxtv.setMovementMethod(new ScrollingMovementMethod());


        // Together with REVERSE, INFINITE and the 1000 ms set duration, this pulses from 80% to
        // 100% size and back. Each full cycle takes 2 s.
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

        speaker.setOnClickListener(new SpeakerClickListener(this));
        // The scroll view and the commentary view each get their own touch handler.
        sc.setOnTouchListener(new ScrollTouchListener(this));
        commentryTxtv.setOnTouchListener(new CommentaryTouchListener(this));
        Animation bounce = AnimationUtils.loadAnimation(i(), R.anim.b_bounce);
        Animation blinkAnimation = AnimationUtils.loadAnimation(i(), R.anim.b_blink);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);

        // Also started here. The synchronized null check in startPolling keeps it to one
        // scheduler.
        startPolling();
        return mView;
    }


}
