package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stands in for the AdMob SDK's AdLoader (not served): no network, no real ads. A load for a
 * non-empty unit id delivers one plain NativeAd naming that unit; an empty id fails through the
 * AdListener.
 */
public final class AdLoader {
    public final Builder builder;

    AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdLoadRequest request) {
        if (builder.adUnitId.isEmpty()) {
            builder.adListener.onAdFailedToLoad(new AdError("No ad unit id"));
        } else {
            builder.onLoaded.onNativeAdLoaded(new NativeAd(builder.adUnitId));
        }
    }

    public static final class Builder {
        public final String adUnitId;
        public final Delegate delegate = new Delegate();
        NativeAdOptionsProvider.OnNativeAdLoadedListener onLoaded;
        AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAdOptionsProvider.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }

    public static final class Delegate {
        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {}
    }
}
