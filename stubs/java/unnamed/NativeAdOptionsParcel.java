package unnamed;

/** Stands in for the AdMob SDK's internal native-ad options parcel (not served). */
public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, VideoOptionsWrapper videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {}
}
