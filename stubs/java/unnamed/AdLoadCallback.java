package unnamed;

/** Stands in for the AdMob SDK's AdLoadCallback (not served). */
public abstract class AdLoadCallback<T> {
    public abstract void onAdLoaded(T ad);

    public abstract void onAdFailedToLoad(AdError error);
}
