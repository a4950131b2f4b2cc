package unnamed;

/** Stands in for the AdMob SDK's AdListener (not served). */
public class AdListener {
    public void onAdFailedToLoad(AdError adError) {}
}
