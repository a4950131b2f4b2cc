package unnamed;

/** Stands in for the AdMob SDK's internal video-options parcel (not served). */
public final class VideoOptionsWrapper {
    public VideoOptionsWrapper(NativeAdOptions options) {}
}
