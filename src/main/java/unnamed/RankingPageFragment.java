/*
 * A ranking page built through newInstance, which stores the format title in the arguments bundle;
 * onCreateView reads it back and formats it into ranking_title through the ranking_page string.
 * Keeping the title in arguments rather than a field lets it survive the fragment being recreated.
 * Creating the fragment without newInstance makes requireArguments throw.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnedex.watchtv.R;

/**
 * One ranking page: shows the title of its format. The app fetches no ranking table.
 */
public final class RankingPageFragment extends Fragment {

    public static RankingPageFragment newInstance(String title) {
        RankingPageFragment fragment = new RankingPageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_page, container, false);
        ((TextView) view.findViewById(R.id.ranking_title)).setText(
                getString(R.string.ranking_page, requireArguments().getString("title")));
        return view;
    }
}
