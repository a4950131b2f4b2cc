package unnamed;

import com.google.gson.JsonElement;

/** One element of the scores answer: the match's score data, which ResponseParser reads into a MatchItem. */
public class ScoreItem {
    public JsonElement jsondata;
}
