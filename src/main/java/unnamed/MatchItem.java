package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** One match's score: live board, both teams' players, rates and statistics. */
public class MatchItem {
    public String status, venue, teamA, teamB, scoreA, scoreB, oversA, oversB, crr, rrr, target,
            striker, strikerRuns, strikerBalls, striker4s, striker6s,
            nonStriker, nonStrikerRuns, nonStrikerBalls, nonStriker4s, nonStriker6s,
            bowler, commentary, fav, rateA, rateB;
    public ArrayList<String> lastBalls, playersA, playersB;
    public LinkedHashMap<String, String> stats;
}
