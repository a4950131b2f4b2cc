package unnamed;

/** NoInternetDialogListener for ScorecardFragment: finishes the fragment's activity. */
public class NoInternetDismissListener extends NoInternetDialogListener {
    public NoInternetDismissListener(ScorecardFragment fragment) { super(fragment.getActivity()); }
}
