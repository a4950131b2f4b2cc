/*
 * Stats tab: renders the match's stats map as "name: value" lines for ScoreTabFragment to show.
 */
package unnamed;

import java.util.Map;

/** Stats tab: the match statistics, one per line. */
public class StatsFragment extends ScoreTabFragment {
    @Override
    public String describe(MatchItem match) {
        StringBuilder text = new StringBuilder();
        // Lines follow the map's iteration order; an empty map gives an empty string.
        for (Map.Entry<String, String> stat : match.stats.entrySet()) {
            text.append(stat.getKey()).append(": ").append(stat.getValue()).append("\n");
        }
        return text.toString();
    }
}
