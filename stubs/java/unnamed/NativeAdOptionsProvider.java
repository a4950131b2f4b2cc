package unnamed;

/** Stands in for the AdMob SDK's NativeAd.OnNativeAdLoadedListener holder (not served). */
public final class NativeAdOptionsProvider {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
