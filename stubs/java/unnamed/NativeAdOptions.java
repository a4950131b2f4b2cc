package unnamed;

/** Stands in for the AdMob SDK's VideoOptions (not served). */
public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {}

    public static final class Builder {
        public boolean startMuted = true;
    }
}
