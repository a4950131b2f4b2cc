package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

/** Reads the first element of a scores answer into a MatchItem. */
public class ResponseParser {
    public MatchItem parse(ArrayList<ScoreItem> items) {
        return new Gson().fromJson(items.get(0).jsondata, MatchItem.class);
    }
}
