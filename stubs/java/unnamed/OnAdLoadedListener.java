package unnamed;

/**
 * Stands in for the AdMob SDK's OnInitializationCompleteListener (not served). Callers override it
 * as onAdLoaded or as onLoaded; the SDK stand-in calls onAdLoaded.
 */
public interface OnAdLoadedListener {
    default void onAdLoaded(AdLoadResult result) { onLoaded(result); }

    default void onLoaded(AdLoadResult result) {}
}
