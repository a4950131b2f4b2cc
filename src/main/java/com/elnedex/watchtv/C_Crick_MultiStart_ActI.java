/*
 * Hosts a bottom tab bar that swaps one of five content fragments into a single container, and a
 * button that opens a separate live TV screen. onCreate sets the window flags, loads a native ad,
 * binds the tab views, installs one click listener per tab, then picks the first fragment from the
 * "pos" intent extra. Every tab click, the live TV button and back navigation go through the same
 * persisted click counter from ClickCounter. When the stored count matches the limit, an
 * interstitial is shown and the action runs from its close callback; otherwise the count is
 * incremented and the action runs at once. Tab switches recolor all icons and labels, call
 * showFragment to replace the container content, and show exactly one of the tab indicator views.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AdManager;
import unnamed.ClickCounter;
import unnamed.ColorResolver;
import unnamed.ImageTintHelper;
import unnamed.MatchListFragment;
import unnamed.NativeAdHelper;
import unnamed.NewMatchesFragment;
import unnamed.ResultsFragment;
import unnamed.SettingsFragment;
import unnamed.TextColorHelper;
import unnamed.UpcomingFragment;

public class C_Crick_MultiStart_ActI extends C_Crick_Bases_Act {
    /**
     * Self-reference for the anonymous listeners below, where a bare this would mean the listener
     * object; it is equivalent to C_Crick_MultiStart_ActI.this and is passed as the context to
     * ClickCounter, AdManager and the tint helpers.
     */
    public C_Crick_MultiStart_ActI activity = this;
    /**
     * Last fragment instance created for a tab switch or the initial selection. showFragment gets
     * it as an argument, so this field only records the most recent choice and is overwritten on
     * every switch.
     */
    public Fragment fragment;
    /**
     * Indicator views, one per tab plus rateView. Each tab switch sets the selected tab's
     * indicator VISIBLE and the rest INVISIBLE, so layout space is kept. rateView is only ever set
     * INVISIBLE by the listeners here.
     */
    public View matchesView, resultView, upcomingView, rateView, settingView, matchesViewNew;
    /**
     * Tab icons; the selected tab's icon is tinted R.color.text_color and every other one
     * R.color.gray_tab.
     */
    public ImageView matchIcon, matchNewIcon, upcomingIcon, resultIcon, settingIcon;
    /**
     * Tab labels, colored in step with the icon of the same tab.
     */
    public TextView matchText, matchNewText, upcomingText, resultText, settingText;

    @Override
    public final void onBackPressed() {
        // An interstitial is shown once the click count reaches its limit; otherwise the count goes up.
        if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                  // Resets to "1", not "0", so the ad is counted as one action. If the limit were
                  // "4", the next three clicks store "2", "3" and "4", and the fourth click after
                  // the ad shows the next one.
                  ClickCounter.setCount(activity, "1");
                    // In this branch the activity closes only when the ad listener reports a
                    // close, so it stays open until AdManager invokes onAdClosed.
                    finish();
                }
            }, activity);
        } else {
            // The count is kept as a decimal string and parsed here; a stored value that is not a
            // plain integer makes parseInt throw NumberFormatException. Example: "2" becomes 3 and
            // is written back as "3".
            int count = Integer.parseInt(ClickCounter.getCount(activity));
            count = count + 1;
            ClickCounter.setCount(activity, "" + count);
            finish();
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class onCreate runs first; everything below assumes the activity is set up by
        // it.
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.crick_act_main_ly);

        // The native ad unit id is read from the private "mysession" preferences under
        // "admobnative". If the key is absent, the default given here is passed on unchanged.
        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        String n_id = prefs.getString("admobnative", "");
        // The small native ad is placed into the adsContainer1 frame of the layout just inflated.
        NativeAdHelper.loadSmallNativeAds(this, (FrameLayout) findViewById(R.id.adsContainer1), n_id);

        ImageView backView = findViewById(R.id.backk);
        // The on-screen back arrow calls onBackPressed rather than finish, so it goes through the
        // same count-or-interstitial gate as the system back button.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
              }
        });

        AppClass.getInstance();

        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every view field must be bound before the listeners below are installed, because the
        // listeners read these fields when they run.
        matchesView = findViewById(R.id.matches_view);
        resultView = findViewById(R.id.result_view);
        upcomingView = findViewById(R.id.upcoming_view);
        rateView = findViewById(R.id.rate_view);
        settingView = findViewById(R.id.setting_view);
        matchIcon = findViewById(R.id.i_match);
        upcomingIcon = findViewById(R.id.i_upcoming);
        resultIcon = findViewById(R.id.i_result);
        settingIcon = findViewById(R.id.i_setting);
        matchText = findViewById(R.id.t_match);
        upcomingText = findViewById(R.id.t_upcoming);
        resultText = findViewById(R.id.t_result);
        settingText = findViewById(R.id.t_setting);
        matchesViewNew = findViewById(R.id.matches_view_new);
        matchNewIcon = findViewById(R.id.i_match_new);
        matchNewText = findViewById(R.id.t_match_new);
        // Initial coloring highlights the matches tab and grays the others. The indicator views
        // keep whatever visibility the layout gives them until the first tab click.
        ImageTintHelper.setTint(this, R.color.text_color, matchIcon);
        TextColorHelper.setTextColor(this, R.color.text_color, matchText);
        ImageTintHelper.setTint(this, R.color.gray_tab, upcomingIcon);
        TextColorHelper.setTextColor(this, R.color.gray_tab, upcomingText);
        ImageTintHelper.setTint(this, R.color.gray_tab, resultIcon);
        TextColorHelper.setTextColor(this, R.color.gray_tab, resultText);
        ImageTintHelper.setTint(this, R.color.gray_tab, settingIcon);
        ImageTintHelper.setTint(this, R.color.gray_tab, matchNewIcon);
        TextColorHelper.setTextColor(this, R.color.gray_tab, settingText);
        // This label is colored directly with a ColorStateList built from the resolved gray_tab
        // color instead of through TextColorHelper; the result is the same gray as the other
        // unselected labels.
        matchNewText.setTextColor(ColorStateList.valueOf(ColorResolver.getColor(this, R.color.gray_tab)));
        View matchesBtnNew = findViewById(R.id.ll_matches_new);
        // New matches tab. Both branches make the same UI changes and differ only in counter
        // handling. In the ad branch those changes wait for onAdClosed, so the tab does not switch
        // until the interstitial is dismissed.
        matchesBtnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad path is chosen only when the stored count string equals the limit string,
                // compared case-insensitively. A count of "3" against a limit of "3" shows the ad;
                // "2" falls to the increment branch.
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                            // Only the new matches icon and label get text_color; the other four
                            // pairs are set to gray_tab just above, so the previous highlight is
                            // cleared whichever tab it was on.
                            ImageTintHelper.setTint(activity, R.color.text_color, matchNewIcon);
                            TextColorHelper.setTextColor(activity, R.color.text_color, matchNewText);
                            // A fresh fragment is created on each click. The replaced instance is
                            // discarded, so a tab's fragment state does not survive switching away
                            // and back.
                            fragment = new NewMatchesFragment();
                            showFragment(fragment, null);
                            // Exactly one indicator ends up VISIBLE, here matchesViewNew; all six
                            // views are set so no earlier selection stays shown.
                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.INVISIBLE);
                            rateView.setVisibility(View.INVISIBLE);
                            settingView.setVisibility(View.INVISIBLE);
                            matchesViewNew.setVisibility(View.VISIBLE);
                        }
                    }, activity);
                } else {
                    // Same increment as in onBackPressed: the parsed count plus one is stored back
                    // as a string before the tab switches.
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                    ImageTintHelper.setTint(activity, R.color.text_color, matchNewIcon);
                    TextColorHelper.setTextColor(activity, R.color.text_color, matchNewText);
                    fragment = new NewMatchesFragment();
                    showFragment(fragment, null);
                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    rateView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                    matchesViewNew.setVisibility(View.VISIBLE);
                }
            }
        });
        View matchesBtn = findViewById(R.id.ll_matches);
        // Matches tab. It follows the same sequence as the new matches tab, but highlights
        // matchIcon and matchText, shows MatchListFragment and makes matchesView the visible
        // indicator.
        matchesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // Reset after the interstitial, as in the other listeners, so the ad
                            // period restarts from "1".
                            ClickCounter.setCount(activity, "1");
                            ImageTintHelper.setTint(activity, R.color.text_color, matchIcon);
                            TextColorHelper.setTextColor(activity, R.color.text_color, matchText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                            // The same fragment type that pos "1" selects at startup.
                            fragment = new MatchListFragment();
                            showFragment(fragment, null);
                            matchesView.setVisibility(View.VISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.INVISIBLE);
                            rateView.setVisibility(View.INVISIBLE);
                            settingView.setVisibility(View.INVISIBLE);
                            matchesViewNew.setVisibility(View.INVISIBLE);
                        }
                    }, activity);
                } else {
                    // Non-ad path: the counter is incremented first, then the same UI changes as
                    // the ad path run immediately.
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    ImageTintHelper.setTint(activity, R.color.text_color, matchIcon);
                    TextColorHelper.setTextColor(activity, R.color.text_color, matchText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                    fragment = new MatchListFragment();
                    showFragment(fragment, null);
                    matchesView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    rateView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                    matchesViewNew.setVisibility(View.INVISIBLE);
                }

            }
        });
        View upcomingBtn = findViewById(R.id.ll_upcoming);
        // Upcoming tab: the same counter gate, with upcomingIcon and upcomingText highlighted,
        // UpcomingFragment shown and upcomingView as the only visible indicator.
        upcomingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // Counter reset happens inside the close callback, before the tab UI
                            // is updated.
                            ClickCounter.setCount(activity, "1");
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                            ImageTintHelper.setTint(activity, R.color.text_color, upcomingIcon);
                            TextColorHelper.setTextColor(activity, R.color.text_color, upcomingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                            // The same fragment type that pos "3" selects at startup.
                            fragment = new UpcomingFragment();
                            showFragment(fragment, null);
                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.VISIBLE);
                            rateView.setVisibility(View.INVISIBLE);
                            settingView.setVisibility(View.INVISIBLE);
                            matchesViewNew.setVisibility(View.INVISIBLE);
                        }
                    }, activity);
                } else {
                    // Count plus one is stored before switching to the upcoming tab.
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                    ImageTintHelper.setTint(activity, R.color.text_color, upcomingIcon);
                    TextColorHelper.setTextColor(activity, R.color.text_color, upcomingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                    fragment = new UpcomingFragment();
                    showFragment(fragment, null);
                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.VISIBLE);
                    rateView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                    matchesViewNew.setVisibility(View.INVISIBLE);
                }
            }
        });
        View resultsBtn = findViewById(R.id.ll_results);
        // Results tab: the same counter gate, with resultIcon and resultText highlighted,
        // ResultsFragment shown and resultView as the only visible indicator.
        resultsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // Counter reset after the interstitial closes, as in the other tabs.
                            ClickCounter.setCount(activity, "1");
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                            ImageTintHelper.setTint(activity, R.color.text_color, resultIcon);
                            TextColorHelper.setTextColor(activity, R.color.text_color, resultText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                            // The same fragment type that pos "4" selects at startup.
                            fragment = new ResultsFragment();
                            showFragment(fragment, null);
                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.VISIBLE);
                            upcomingView.setVisibility(View.INVISIBLE);
                            rateView.setVisibility(View.INVISIBLE);
                            settingView.setVisibility(View.INVISIBLE);
                            matchesViewNew.setVisibility(View.INVISIBLE);
                        }
                    }, activity);
                } else {
                    // Count plus one is stored before switching to the results tab.
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                    ImageTintHelper.setTint(activity, R.color.text_color, resultIcon);
                    TextColorHelper.setTextColor(activity, R.color.text_color, resultText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, settingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, settingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                    fragment = new ResultsFragment();
                    showFragment(fragment, null);
                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.VISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    rateView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.INVISIBLE);
                    matchesViewNew.setVisibility(View.INVISIBLE);
                }

            }
        });
        View settingsBtn = findViewById(R.id.ll_setting);
        // Settings tab: the same counter gate, with settingIcon and settingText highlighted,
        // SettingsFragment shown and settingView as the only visible indicator.
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // Counter reset after the interstitial closes, as in the other tabs.
                            ClickCounter.setCount(activity, "1");
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                            ImageTintHelper.setTint(activity, R.color.text_color, settingIcon);
                            TextColorHelper.setTextColor(activity, R.color.text_color, settingText);
                            ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                            TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                            // The same fragment type that pos "5" selects at startup.
                            fragment = new SettingsFragment();
                            showFragment(fragment, null);
                            matchesView.setVisibility(View.INVISIBLE);
                            resultView.setVisibility(View.INVISIBLE);
                            upcomingView.setVisibility(View.INVISIBLE);
                            rateView.setVisibility(View.INVISIBLE);
                            settingView.setVisibility(View.VISIBLE);
                            matchesViewNew.setVisibility(View.INVISIBLE);
                        }
                    }, activity);
                } else {
                    // Count plus one is stored before switching to the settings tab.
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, upcomingIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, upcomingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, resultIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, resultText);
                    ImageTintHelper.setTint(activity, R.color.text_color, settingIcon);
                    TextColorHelper.setTextColor(activity, R.color.text_color, settingText);
                    ImageTintHelper.setTint(activity, R.color.gray_tab, matchNewIcon);
                    TextColorHelper.setTextColor(activity, R.color.gray_tab, matchNewText);
                    fragment = new SettingsFragment();
                    showFragment(fragment, null);
                    matchesView.setVisibility(View.INVISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    upcomingView.setVisibility(View.INVISIBLE);
                    rateView.setVisibility(View.INVISIBLE);
                    settingView.setVisibility(View.VISIBLE);
                    matchesViewNew.setVisibility(View.INVISIBLE);
                }
            }
        });
        View livetv = findViewById(R.id.livetv);
        // The live TV button shares the counter gate but changes no tab colors or fragments. It
        // starts another activity on top, and since this one is not finished it stays underneath
        // on the back stack.
        livetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            // The explicit outer this is needed because a plain this inside the
                            // anonymous callback is not a Context.
                            Intent view = new Intent(C_Crick_MultiStart_ActI.this , C_Crick_LivetvActs.class);
                            startActivity(view);
                          }
                    }, activity);
                } else {
                    int count = Integer.parseInt(ClickCounter.getCount(activity));
                    count = count + 1;
                    ClickCounter.setCount(activity, "" + count);
                    Intent view = new Intent(C_Crick_MultiStart_ActI.this , C_Crick_LivetvActs.class);
                    startActivity(view);
                }

            }
        });
        // Callers must put a "pos" string extra in the launching intent, because getStringExtra
        // returns null when it is absent and the first equalsIgnoreCase call would then throw
        // NullPointerException. "1" to "5" map to matches, new matches, upcoming, results and
        // settings. Any other value adds no fragment, so the container keeps its layout content.
        if (getIntent().getStringExtra("pos").equalsIgnoreCase("1")) {
            fragment = new MatchListFragment();
            showFragment(fragment, null);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("2")) {
            fragment = new NewMatchesFragment();
            showFragment(fragment, null);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("3")) {
            fragment = new UpcomingFragment();
            showFragment(fragment, null);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("4")) {
            fragment = new ResultsFragment();
            showFragment(fragment, null);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("5")) {
            fragment = new SettingsFragment();
            showFragment(fragment, null);
        }

    }

    /**
     * Replaces the contents of R.id.main_container with the given fragment and does nothing for a
     * null fragment. The tag argument is not passed to the transaction, so the fragment is added
     * without a tag.
     */
    public final void showFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently in main_container before adding this one. The
        // transaction is not added to the back stack, so back presses go to onBackPressed instead
        // of undoing tab switches.
        transaction.replace( R.id.main_container, fragment, null);
        // commit schedules the transaction to run later on the main thread, not immediately.
        // FragmentManager throws IllegalStateException if commit is called after the activity has
        // saved its state. The ad close callbacks call this method too.
        transaction.commit();
    }


}
