package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh of either live score fragment. */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public LiveScoreFragment liveScoreFragment;
    public ScorecardFragment scorecardFragment;

    public RefreshListener(LiveScoreFragment fragment) {
        liveScoreFragment = fragment;
    }

    public RefreshListener(ScorecardFragment fragment) {
        scorecardFragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (liveScoreFragment != null) {
            // Polling fetches every second; this restarts it if it is not running (e.g. the screen
            // opened offline); the next answer stops the spinner. Still offline: nothing to wait for.
            liveScoreFragment.startPolling();
            if (liveScoreFragment.mScheduler == null) liveScoreFragment.stopRefreshing(liveScoreFragment.swipeRefresh);
        } else {
            scorecardFragment.hideProgress = true;
            scorecardFragment.loadScorecard();
        }
    }
}
