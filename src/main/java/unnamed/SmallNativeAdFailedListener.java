/*
 * Ad listener that writes each load failure's error text to the debug log.
 */
package unnamed;

import android.util.Log;

public final class SmallNativeAdFailedListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.d("Riley", "onAdFailedToLoad: " + adError.toString());
    }
}
