/*
 * Handles a match-list request for MatchListFragment. A successful answer rebuilds
 * fragment.matches through the fragment's shows filter. An error status or a failure leaves the
 * old list in place. Every path ends by stopping the pull-to-refresh spinner.
 */
package unnamed;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Replaces the fragment's match list with the matches it shows from the answer, and stops the spinner. */
public class LiveMatchCallback implements Callback<ArrayList<MatchInfo>> {
    public MatchListFragment fragment;

    public LiveMatchCallback(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<MatchInfo>> call, Response<ArrayList<MatchInfo>> response) {
        if (response.isSuccessful()) {
            // The list is cleared first so a refresh replaces the old rows instead of appending to
            // them; notifyDataSetChanged then redraws every row.
            fragment.matches.clear();
            for (MatchInfo match : response.body()) {
                if (fragment.shows(match)) fragment.matches.add(match);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

    @Override
    public void onFailure(Call<ArrayList<MatchInfo>> call, Throwable t) {
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}
