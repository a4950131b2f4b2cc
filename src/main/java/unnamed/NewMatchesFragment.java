package unnamed;

/** New tab: the server's live matches that are in play, in the matches tab's rows; a tap opens the match. */
public class NewMatchesFragment extends MatchListFragment {
    @Override
    public boolean shows(MatchInfo match) {
        return "Live".equals(match.state);
    }
}
