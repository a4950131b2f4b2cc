package unnamed;

/** Opens the tapped match of the list. */
public class MatchItemClickListener {
    public MatchListFragment fragment;

    public MatchItemClickListener(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(int position) {
        fragment.selectedPosition = position;
        fragment.openMatchDetails();
    }
}
