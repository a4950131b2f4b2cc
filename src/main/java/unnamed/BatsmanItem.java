/*
 * Plain mutable holder for one batter's row; every figure stays as display text, which
 * BatsmenAdapter puts unchanged into its five columns.
 */
package unnamed;

/** One batting row of the scorecard. */
public class BatsmanItem {
    public String name, runs, balls, fours, sixes, strikeRate;

    public BatsmanItem(String name, String runs, String balls, String fours, String sixes, String strikeRate) {
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
    }
}
