/*
 * Plain mutable holder for one bowler's row; all figures stay as display text and pass unchanged
 * into BowlerAdapter's five columns.
 */
package unnamed;

/** One bowling row of the scorecard. */
public class BowlerItem {
    public String name, overs, maidens, runs, wickets, economy;

    public BowlerItem(String name, String overs, String maidens, String runs, String wickets, String economy) {
        this.name = name;
        this.overs = overs;
        this.maidens = maidens;
        this.runs = runs;
        this.wickets = wickets;
        this.economy = economy;
    }
}
