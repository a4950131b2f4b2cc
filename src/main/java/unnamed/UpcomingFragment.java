package unnamed;

/** Upcoming tab: only the matches tab's upcoming list (fetched once), without its live polling. */
public class UpcomingFragment extends MatchListFragment {
    @Override
    public void startRefreshTimer() {
    }
}
