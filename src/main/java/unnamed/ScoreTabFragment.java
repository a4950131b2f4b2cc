/*
 * A base for match-screen tabs: each time its view is created it asks the match server for the
 * scores of C_Crick_Start_ActI.matchId and writes into one TextView the text that the subclass's
 * describe builds from the parsed MatchItem.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnedex.watchtv.C_Crick_Start_ActI;
import com.elnedex.watchtv.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A match-screen tab that fetches the scores of C_Crick_Start_ActI.matchId once and shows its part of them as text. */
public abstract class ScoreTabFragment extends TabFragment {
    /**
     * Filled only by the response callback, which assumes the view it was found in still exists.
     */
    public TextView content;

    /** The part of the match this tab shows. */
    public abstract String describe(MatchItem match);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crick_frag_score_tab, container, false);
        content = rootView.findViewById(R.id.tab_content);
        HashMap<String, String> fields = new HashMap<>();
        // matchId is read once per view creation, so the fetch follows whatever match was current
        // then.
        fields.put("MatchId", "" + C_Crick_Start_ActI.matchId);
        getApiService().fetchScores(fields).enqueue(new Callback<ArrayList<ScoreItem>>() {
            @Override
            public void onResponse(Call<ArrayList<ScoreItem>> call, Response<ArrayList<ScoreItem>> response) {
                // Only status 200 fills the tab; other codes leave the text empty with no message.
                // An empty body list makes ResponseParser's get(0) throw here.
                if (response.code() == 200) {
                    content.setText(describe(new ResponseParser().parse(response.body())));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ScoreItem>> call, Throwable t) {
                // showMessage builds its toast from getActivity(), so the toast is skipped once
                // the tab is detached.
                if (getActivity() != null) showMessage("No internet! Please try again");
            }
        });
        return rootView;
    }
}
