package unnamed;

/** NoInternetDialogListener for LiveScoreFragment2: finishes the fragment's activity. */
public class NoInternetDismissListener extends NoInternetDialogListener {
    public NoInternetDismissListener(LiveScoreFragment2 fragment) { super(fragment.getActivity()); }
}
