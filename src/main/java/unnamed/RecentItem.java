package unnamed;

/** One recent ball of the scorecard. */
public class RecentItem {
    public String recent;

    public RecentItem(String recent) {
        this.recent = recent;
    }
}
