package unnamed;

/**
 * Live mode of ScorecardFragment: reloads the scorecard, counts the load and posts itself again
 * (the fragment's onDestroy removes it).
 */
public class ScoreRefreshRunnable implements Runnable {
    public static final long REFRESH_MS = 10000;
    public final ScorecardFragment fragment;

    public ScoreRefreshRunnable(ScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadScorecard();
        fragment.retryCount++;
        fragment.handler.postDelayed(this, REFRESH_MS);
    }
}
