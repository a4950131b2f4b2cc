package unnamed;

/** One commentary line: the score and over.ball it was written at, and its text. */
public class CommentaryItem {
    public String score, overBall, text;

    public CommentaryItem(String score, String overBall, String text) {
        this.score = score;
        this.overBall = overBall;
        this.text = text;
    }
}
