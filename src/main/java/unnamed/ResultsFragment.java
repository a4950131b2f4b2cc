package unnamed;

/** Results tab: the server's matches whose state says they are over; a tap opens the match. */
public class ResultsFragment extends MatchListFragment {
    @Override
    public boolean shows(MatchInfo match) {
        return "Completed".equals(match.state);
    }
}
