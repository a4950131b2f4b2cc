package unnamed;

import android.text.TextUtils;

/** Playing XI tab: the players of both teams. */
public class PlayingXiFragment extends ScoreTabFragment {
    @Override
    public String describe(MatchItem match) {
        return match.teamA + "\n" + TextUtils.join("\n", match.playersA) + "\n\n" + match.teamB + "\n" + TextUtils.join("\n", match.playersB);
    }
}
