/*
 * Adds no behaviour: onClick still finishes the activity given to the constructor.
 */
package unnamed;

/** NoInternetDialogListener under C_Crick_Pre_DetailsScoreAct's name. */
public class NegativeClickListener extends NoInternetDialogListener {
    public NegativeClickListener(android.app.Activity activity) { super(activity); }
}
