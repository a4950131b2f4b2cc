/*
 * Plain mutable holder for one score-list row: series, match id, date, timestamp, status and note,
 * followed by name, image, score and overs for each of the two teams. All values are kept as
 * strings exactly as passed in. The constructor takes all fourteen in field order, so arguments
 * must follow that order.
 */
package unnamed;

/** One row of the score list, as parsed from the "score" array of hl-match.php. */
public class MatchScore {
    public String seriesName, matchId, matchDate, timestamp, status, note;
    public String team1Name, team1Image, team1Score, team1Over;
    public String team2Name, team2Image, team2Score, team2Over;

    public MatchScore(String seriesName, String matchId, String matchDate, String timestamp, String status, String note,
                      String team1Name, String team1Image, String team1Score, String team1Over,
                      String team2Name, String team2Image, String team2Score, String team2Over) {
        this.seriesName = seriesName;
        this.matchId = matchId;
        this.matchDate = matchDate;
        this.timestamp = timestamp;
        this.status = status;
        this.note = note;
        this.team1Name = team1Name;
        this.team1Image = team1Image;
        this.team1Score = team1Score;
        this.team1Over = team1Over;
        this.team2Name = team2Name;
        this.team2Image = team2Image;
        this.team2Score = team2Score;
        this.team2Over = team2Over;
    }
}
