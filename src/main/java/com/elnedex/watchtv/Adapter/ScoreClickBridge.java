/*
 * Carries a ScoreResponseListener into ScoreAdapter so row clicks can reach the score activity's
 * matches list.
 */
package com.elnedex.watchtv.Adapter;

public final class ScoreClickBridge implements ScoreAdapter.OnScoreClickListener {
    public final C_Pre_MatchLive_ScoreActivity.ScoreResponseListener responseListener;

    public ScoreClickBridge(C_Pre_MatchLive_ScoreActivity.ScoreResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
