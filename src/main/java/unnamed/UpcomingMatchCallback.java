/*
 * Retrofit callback for a list tab's match fetch: on success it keeps only the matches the
 * fragment's shows accepts and puts them in a new adapter on upcomingRecycler; in every outcome it
 * stops the swipe spinner.
 */
package unnamed;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the fragment's upcoming list with the matches it shows from the answer, and stops the spinner. */
public class UpcomingMatchCallback implements Callback<ArrayList<MatchInfo>> {
    public MatchListFragment fragment;

    public UpcomingMatchCallback(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<MatchInfo>> call, Response<ArrayList<MatchInfo>> response) {
        // Any 2xx code counts; other codes keep the current list and only stop the spinner.
        if (response.isSuccessful()) {
            ArrayList<MatchInfo> upcoming = new ArrayList<>();
            for (MatchInfo match : response.body()) {
                // The filter is the fragment's own, so ResultsFragment, for example, keeps only
                // matches whose state is "Completed".
                if (fragment.shows(match)) upcoming.add(match);
            }
            // A fresh adapter replaces the old one on each answer; it is an inner class, so it is
            // created through the fragment instance.
            fragment.upcomingRecycler.setAdapter(fragment.new MatchListAdapter(fragment.getActivity(), upcoming));
        }
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

    @Override
    public void onFailure(Call<ArrayList<MatchInfo>> call, Throwable t) {
        // A failed fetch leaves the previous list on screen.
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}
