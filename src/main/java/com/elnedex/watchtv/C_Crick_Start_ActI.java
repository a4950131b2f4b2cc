/*
 * Runs one match screen: reads the match's details from the launching Intent, picks a first
 * fragment from the match state and format, then swaps fragments into R.id.main_container through
 * showFragment as the four bottom tabs are tapped. Every tab press and the back press go through
 * the same gate. The ClickCounter.a value is compared with ClickCounter.b. On a match, "1" is
 * written through ClickCounter.c and the work runs inside the callback given to AdManager's
 * showInterstitial. Otherwise the value is incremented, written back and the work runs at once.
 * The tab listeners share currentFragment and fragmentTag, and each recolours all four icon and
 * text pairs and sets the four indicator views.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AdManager;
import unnamed.BaseFragment;
import unnamed.ClickCounter;
import unnamed.ColorResolver;
import unnamed.ImageTintHelper;
import unnamed.LiveScoreFragment;
import unnamed.OddsFragment;
import unnamed.PlayingXiFragment;
import unnamed.StatsFragment;
import unnamed.TestPlayingXiFragment;
import unnamed.TextColorHelper;

/**
 * Extends C_Crick_Bases_Act and uses getSupportFragmentManager in showFragment, so the layout must
 * contain a container with id main_container for the fragment replacement to land in.
 */
public class C_Crick_Start_ActI extends C_Crick_Bases_Act {

    /**
     * Bottom tabs for the odds and stats screens. In the listeners they drive the result and
     * setting icon, text and indicator views, not views named after them.
     */
    public LinearLayout oddsTab,  statsTab ;
    /**
     * Static, so one value is shared by every instance of this activity. Each onCreate overwrites
     * it with the latest Intent's "MatchId" extra, even if another instance still exists.
     */
    public static String matchId;
    /**
     * Tab labels, paired by position with the icons below. The names follow the layout ids, not
     * the screens: matchText belongs to homeTab, upcomingText to playingXiTab, resultText to
     * oddsTab and settingText to statsTab.
     */
    public TextView matchText, upcomingText, settingText, resultText;
    /**
     * Indicator views, one per tab. Each listener sets the one for its own tab to VISIBLE and the
     * other three to INVISIBLE. INVISIBLE keeps their space, so the row layout does not shift.
     */
    public View matchesView, resultView, upcomingView, settingView;
    public ImageView matchIcon, upcomingIcon, settingIcon, resultIcon;
    /**
     * Copied from the "MatchType", "MatchT" and "Match" extras. onCreate calls equals on the first
     * two and trim on the name without null checks, so the launching Intent must supply all three.
     */
    public String matchState, matchFormat, matchName;
    /**
     * The bottom navigation of this activity.
     */
    public LinearLayout homeNav;
    /**
     * homeTab leads to the live score fragment and playingXiTab to one of the two playing-XI
     * fragments, chosen by matchFormat.
     */
    public LinearLayout homeTab, playingXiTab;
    /**
     * Kept because inside the anonymous OnClickListener and Runnable classes below, plain "this"
     * would mean the listener. The ClickCounter, AdManager and helper calls need the activity
     * instead.
     */
    public C_Crick_Start_ActI activity=this;
    /**
     * Written by a tab listener just before showFragment is called or posted. A posted Runnable
     * reads this field when it runs, not when it was posted.
     */
    public BaseFragment currentFragment = null;
    /**
     * Fragment tag that goes with currentFragment. It is assigned and read together with that
     * field.
     */
    public String fragmentTag;

    /**
     * Runs the same counter gate as the tabs. On both branches finish() ends the activity, with no
     * fragment back stack to pop. On the ad branch, finish() happens only if the interstitial
     * callback runs.
     */
    @Override
    public final void onBackPressed() {

        // Once the click count reaches the limit, show an ad and reset the count; otherwise just count the click
        if (ClickCounter.a(activity).equalsIgnoreCase(ClickCounter.b(activity))) {
            // Both finish() and the reset to "1" sit inside the callback. If AdManager never calls
            // it, the activity stays open and the stored value is not reset.
            AdManager.getInstance().showInterstitial(() -> {

                // Writing "1" rather than "0" restarts the count at one after an ad.
                ClickCounter.c(activity, "1");
                finish();

            }, activity);
        }  else {
            // Example: if a returns "3" and b returns "5", the test fails, 4 is written back as
            // "4", and the activity finishes. A value that is not a decimal integer makes parseInt
            // throw NumberFormatException before finish() runs.
            String s = ClickCounter.a(activity);
            int ClickCount = Integer.parseInt(s) + 1;
            ClickCounter.c(activity, (ClickCount + ""));
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass must finish its own onCreate before the window flags and content view are
        // set here.
        super.onCreate(savedInstanceState);

        // Sets the fullscreen flag before setContentView, so the layout is inflated into a window
        // that already has it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.crick_act_main);
        // The screen stays on while this activity is in front. The flag is cleared when the window
        // goes away.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        homeNav = findViewById(R.id.homenav);


        // Read before anything below uses these values. The trim on matchName and the equals
        // checks would throw NullPointerException if an extra were missing.
        matchId = getIntent().getStringExtra(("MatchId"));
        matchName = getIntent().getStringExtra(("Match"));
        matchState = getIntent().getStringExtra(("MatchType"));
        matchFormat = getIntent().getStringExtra(("MatchT"));

        // All these findViewById lookups must succeed, because the listeners and colour calls
        // below dereference the results without null checks.
        homeTab = findViewById(R.id.navigation_home);
        playingXiTab = findViewById(R.id.navigation_playing11);
        oddsTab = findViewById(R.id.navigation_odds);
        statsTab = findViewById(R.id.navigation_stats);

        matchesView = findViewById(R.id.matches_view);
        resultView = findViewById(R.id.result_view);
        upcomingView = findViewById(R.id.upcoming_view);
        settingView = findViewById(R.id.setting_view);

        matchIcon = findViewById(R.id.i_match);
        upcomingIcon = findViewById(R.id.i_upcoming);
        resultIcon = findViewById(R.id.i_result);
        settingIcon = findViewById(R.id.i_setting);

        matchText = findViewById(R.id.t_match);
        upcomingText = findViewById(R.id.t_upcoming);
        resultText = findViewById(R.id.t_result);
        settingText = findViewById(R.id.t_setting);

        // Default colours: the match (home) pair gets R.color.text_color and the other three get
        // R.color.gray_tab. The non-live branch below repaints this.
        ImageTintHelper.d(this,R.color.text_color,matchIcon);
        TextColorHelper.b(this,R.color.text_color,matchText);

        ImageTintHelper.d(this,R.color.gray_tab,upcomingIcon);
        TextColorHelper.b(this,R.color.gray_tab,upcomingText);

        ImageTintHelper.d(this,R.color.gray_tab,resultIcon);
        TextColorHelper.b(this,R.color.gray_tab,resultText);

        ImageTintHelper.d(this,R.color.gray_tab,settingIcon);
        // The settings label gets its colour through ColorStateList.valueOf on the colour resolved
        // from R.color.gray_tab, not through TextColorHelper.b like the other labels.
        settingText.setTextColor(ColorStateList.valueOf(ColorResolver.getColor(this,R.color.gray_tab)));


        ((TextView) findViewById(R.id.title)).setText((matchName.trim()));


        // Case-sensitive exact match. Any MatchType other than "Live", including "live", takes the
        // else branch. The live score fragment is then shown without recolouring, so the default
        // colours already match it.
        if (matchState.equals("Live")) {

            showFragment(new LiveScoreFragment(), "LivelineFragment");

        } else {
            // Both branches do the same recolouring and differ only in the fragment class and its
            // tag. Any MatchT other than exactly "Test" gets PlayingXiFragment.
            if (matchFormat.equals("Test")) {

                showFragment(new TestPlayingXiFragment(), "TestPlayingXiFragment");

                ImageTintHelper.d(this,R.color.gray_tab,matchIcon);
                TextColorHelper.b(this,R.color.gray_tab,matchText);

                ImageTintHelper.d(this,R.color.text_color,upcomingIcon);
                TextColorHelper.b(this,R.color.text_color,upcomingText);

                ImageTintHelper.d(this,R.color.gray_tab,resultIcon);
                TextColorHelper.b(this,R.color.gray_tab,resultText);

                ImageTintHelper.d(this,R.color.gray_tab,settingIcon);
                TextColorHelper.b(this,R.color.gray_tab,settingText);
            } else {
                showFragment(new PlayingXiFragment(), "PlayingXiFragment");

                ImageTintHelper.d(this,R.color.gray_tab,matchIcon);
                TextColorHelper.b(this,R.color.gray_tab,matchText);

                ImageTintHelper.d(this,R.color.text_color,upcomingIcon);
                TextColorHelper.b(this,R.color.text_color,upcomingText);

                ImageTintHelper.d(this,R.color.gray_tab,resultIcon);
                TextColorHelper.b(this,R.color.gray_tab,resultText);

                ImageTintHelper.d(this,R.color.gray_tab,settingIcon);
                TextColorHelper.b(this,R.color.gray_tab,settingText);
            }
            // Hides the whole bottom navigation for non-live matches. The four tab listeners below
            // are still set but can only be reached on live screens.
            homeNav.setVisibility(View.GONE);
        }





        // The on-screen back button goes through onBackPressed, so it counts toward the ad gate
        // exactly like the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        // Opens C_Crick_LivetvActs over this screen without counting a click or finishing this
        // activity.
        findViewById(R.id.livetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent= new Intent(C_Crick_Start_ActI.this, C_Crick_LivetvActs.class);
                startActivity(intent);
            }
        });


        // Switches to the live score fragment. The whole step, including the recolouring, happens
        // either inside the ad callback or directly after incrementing the counter, so a tap never
        // changes the screen without also updating the counter.
        homeTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Compared as strings with equalsIgnoreCase, not as numbers. "5" and "05" would
                // therefore not count as equal.
                if (ClickCounter.a(activity).equalsIgnoreCase(ClickCounter.b(activity))) {
                    AdManager.getInstance().showInterstitial(() -> {
                        ClickCounter.c(activity, "1");
                        currentFragment = new LiveScoreFragment();
                        fragmentTag = "LivelineFragment";
                        // The fragment swap is posted to a Handler tied to the current thread's
                        // Looper, so it runs after this callback returns. The colours and
                        // indicators below are applied first.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run()
                            {
                                showFragment(currentFragment, fragmentTag);
                            }
                        });


                        // Selected state for the home tab: text_color on the match pair, gray_tab
                        // on the other three. Every listener sets all four pairs, so no earlier
                        // selection carries over.
                        ImageTintHelper.d(activity,R.color.text_color,matchIcon);
                        TextColorHelper.b(activity,R.color.text_color,matchText);

                        ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                        ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,resultText);

                        ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,settingText);

                        // Only matchesView is VISIBLE. Each other listener makes its own indicator
                        // the only visible one.
                        matchesView.setVisibility(View.VISIBLE);
                        resultView.setVisibility(View.INVISIBLE);
                        upcomingView.setVisibility(View.INVISIBLE);
                        settingView.setVisibility(View.INVISIBLE);
                    }, activity);
                }  else {
                    // Same increment as onBackPressed. Example: "2" becomes 3 and is stored as "3"
                    // before the fragment is swapped.
                    String s = ClickCounter.a(activity);
                    int ClickCount = Integer.parseInt(s) + 1;
                    ClickCounter.c(activity, (ClickCount+""));

                    // Fresh fragment instances are created on every tap. Fragments shown earlier
                    // are not reused, because showFragment replaces whatever is in the container.
                    currentFragment = new LiveScoreFragment();
                    fragmentTag = "LivelineFragment";
                    new Handler().post(new Runnable() {
                        @Override
                        public void run()
                        {
                            showFragment(currentFragment, fragmentTag);
                        }
                    });


                    ImageTintHelper.d(activity,R.color.text_color,matchIcon);
                    TextColorHelper.b(activity,R.color.text_color,matchText);

                    ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                    ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,resultText);

                    ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,settingText);

                    matchesView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                }



            }
        });


        // Chooses TestPlayingXiFragment when matchFormat is exactly "Test", otherwise
        // PlayingXiFragment. Either way the upcoming pair and upcomingView mark this tab as
        // selected.
        playingXiTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Gate repeated per tab: the same comparison, the same reset to "1" inside the
                // callback, and the same increment on the else branch.
                if (ClickCounter.a(activity).equalsIgnoreCase(ClickCounter.b(activity))) {
                    AdManager.getInstance().showInterstitial(() -> {

                        ClickCounter.c(activity, "1");
                        // In the Test branch showFragment is called at once, while the other
                        // branch posts it through a Handler. Only the timing of the fragment
                        // commit differs between them.
                        if (matchFormat.equals("Test")) {
                            currentFragment = new TestPlayingXiFragment();
                            fragmentTag = "TestPlayingXiFragment";
                            // Called directly, so the replace transaction is committed before the
                            // colours below are applied.
                            showFragment(currentFragment, fragmentTag);

                            ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,matchText);

                            ImageTintHelper.d(activity,R.color.text_color,upcomingIcon);
                            TextColorHelper.b(activity,R.color.text_color,upcomingText);

                            ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,resultText);

                            ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,settingText);

                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.VISIBLE);
                            settingView.setVisibility(View.INVISIBLE);

                        }
                        else {
                            currentFragment = new PlayingXiFragment();
                            fragmentTag = "PlayingXiFragment";
                            // Posted, so showFragment reads currentFragment and fragmentTag only
                            // when the Runnable runs. If another tab reassigns them first, the
                            // later fragment is the one shown.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run()
                                {
                                    showFragment(currentFragment, fragmentTag);
                                }
                            });

                            ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,matchText);

                            ImageTintHelper.d(activity,R.color.text_color,upcomingIcon);
                            TextColorHelper.b(activity,R.color.text_color,upcomingText);

                            ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,resultText);

                            ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                            TextColorHelper.b(activity,R.color.gray_tab,settingText);

                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.VISIBLE);
                            settingView.setVisibility(View.INVISIBLE);
                        }
                    }, activity);
                }  else {
                    String s = ClickCounter.a(activity);
                    int ClickCount = Integer.parseInt(s) + 1;
                    ClickCounter.c(activity, (ClickCount+""));

                    if (matchFormat.equals("Test")) {
                        currentFragment = new TestPlayingXiFragment();
                        fragmentTag = "TestPlayingXiFragment";
                        showFragment(currentFragment, fragmentTag);

                        ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,matchText);

                        ImageTintHelper.d(activity,R.color.text_color,upcomingIcon);
                        TextColorHelper.b(activity,R.color.text_color,upcomingText);

                        ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,resultText);

                        ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,settingText);

                        matchesView.setVisibility(View.INVISIBLE);
                        resultView.setVisibility(View.INVISIBLE);
                        upcomingView.setVisibility(View.VISIBLE);
                        settingView.setVisibility(View.INVISIBLE);

                    }
                    else {
                        currentFragment = new PlayingXiFragment();
                        fragmentTag = "PlayingXiFragment";
                        new Handler().post(new Runnable() {
                            @Override
                            public void run()
                            {
                                showFragment(currentFragment, fragmentTag);
                            }
                        });

                        ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,matchText);

                        ImageTintHelper.d(activity,R.color.text_color,upcomingIcon);
                        TextColorHelper.b(activity,R.color.text_color,upcomingText);

                        ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,resultText);

                        ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,settingText);

                        matchesView.setVisibility(View.INVISIBLE);
                        resultView.setVisibility(View.INVISIBLE);
                        upcomingView.setVisibility(View.VISIBLE);
                        settingView.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });


        // Shows OddsFragment and marks the result pair and resultView as selected. The swap is a
        // direct showFragment call on both gate branches.
        oddsTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The counter check happens on each tap before anything else, so a tap on the
                // already selected tab still counts and still rebuilds the fragment.
                if (ClickCounter.a(activity).equalsIgnoreCase(ClickCounter.b(activity))) {
                    AdManager.getInstance().showInterstitial(() -> {

                        ClickCounter.c(activity, "1");
                        currentFragment = new OddsFragment();
                        fragmentTag = "OddsFragment";
                        showFragment(currentFragment, fragmentTag);

                        ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,matchText);

                        ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                        ImageTintHelper.d(activity,R.color.text_color,resultIcon);
                        TextColorHelper.b(activity,R.color.text_color,resultText);

                        ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,settingText);

                        matchesView.setVisibility(View.INVISIBLE);
                        resultView.setVisibility(View.VISIBLE);
                        upcomingView.setVisibility(View.INVISIBLE);
                        settingView.setVisibility(View.INVISIBLE);
                    }, activity);
                }  else {
                    String s = ClickCounter.a(activity);
                    int ClickCount = Integer.parseInt(s) + 1;
                    ClickCounter.c(activity, (ClickCount+""));

                    currentFragment = new OddsFragment();
                    fragmentTag = "OddsFragment";
                    showFragment(currentFragment, fragmentTag);

                    ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,matchText);

                    ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                    ImageTintHelper.d(activity,R.color.text_color,resultIcon);
                    TextColorHelper.b(activity,R.color.text_color,resultText);

                    ImageTintHelper.d(activity,R.color.gray_tab,settingIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,settingText);

                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.VISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                }

            }
        });


        // Shows StatsFragment and marks the setting pair and settingView as selected, with the
        // same two gate branches as the other tabs.
        statsTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (ClickCounter.a(activity).equalsIgnoreCase(ClickCounter.b(activity))) {
                    AdManager.getInstance().showInterstitial(() -> {

                        ClickCounter.c(activity, "1");
                        currentFragment = new StatsFragment();
                        // The tag is "StatFragment", not the class name. Code that looks this
                        // fragment up by tag must use this exact string.
                        fragmentTag = "StatFragment";
                        showFragment(currentFragment, fragmentTag);

                        ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,matchText);

                        ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                        ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                        TextColorHelper.b(activity,R.color.gray_tab,resultText);

                        ImageTintHelper.d(activity,R.color.text_color,settingIcon);
                        TextColorHelper.b(activity,R.color.text_color,settingText);

                        matchesView.setVisibility(View.INVISIBLE);
                        resultView.setVisibility(View.INVISIBLE);
                        upcomingView.setVisibility(View.INVISIBLE);
                        settingView.setVisibility(View.VISIBLE);
                    }, activity);
                    }  else {
                    String s = ClickCounter.a(activity);
                    int ClickCount = Integer.parseInt(s) + 1;
                    ClickCounter.c(activity, (ClickCount+""));

                    currentFragment = new StatsFragment();
                    fragmentTag = "StatFragment";
                    showFragment(currentFragment, fragmentTag);

                    ImageTintHelper.d(activity,R.color.gray_tab,matchIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,matchText);

                    ImageTintHelper.d(activity,R.color.gray_tab,upcomingIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,upcomingText);

                    ImageTintHelper.d(activity,R.color.gray_tab,resultIcon);
                    TextColorHelper.b(activity,R.color.gray_tab,resultText);

                    ImageTintHelper.d(activity,R.color.text_color,settingIcon);
                    TextColorHelper.b(activity,R.color.text_color,settingText);

                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.VISIBLE);
                }

            }
        });

    }





    /**
     * Replaces whatever fragment is in R.id.main_container with the given one under the given tag.
     * Nothing is added to the back stack, so back presses reach onBackPressed rather than popping
     * fragments.
     */
    public final void showFragment(Fragment fragment,String tag) {
        // A null fragment is ignored and the container keeps its current content. Every caller
        // here passes a freshly created instance.
        if (fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently added to that container before adding the new
        // one. Only one fragment is ever live in main_container.
        transaction.replace(R.id.main_container, fragment,tag);
        // commit schedules the transaction on the main thread rather than running it at once.
        // Calling it after the activity has saved its state makes FragmentManager throw
        // IllegalStateException.
        transaction.commit();
    }

}
