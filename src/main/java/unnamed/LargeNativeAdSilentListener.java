/*
 * Ad listener whose load-failure callback does nothing.
 */
package unnamed;

public final class LargeNativeAdSilentListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(AdError adError) {
    }
}
