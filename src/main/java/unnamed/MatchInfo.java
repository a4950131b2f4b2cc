package unnamed;

/** One row of the live/upcoming match lists. state is e.g. "Live", "Upcoming", "Completed"; format e.g. "Test", "ODI", "T20". */
public class MatchInfo {
    public String matchId, title, state, format, time, result, teamA, teamB, scoreA, scoreB, oversA, oversB, rateA, rateB;
}
