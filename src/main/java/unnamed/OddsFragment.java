package unnamed;

/** Odds tab: the favourite and its rates. */
public class OddsFragment extends ScoreTabFragment {
    @Override
    public String describe(MatchItem match) {
        return "Favourite: " + match.fav + "\nRate: " + match.rateA + " - " + match.rateB;
    }
}
