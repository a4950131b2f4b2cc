/*
 * Builds an AdConfig from the parent AdContext: it reads the size spec from the parent's params
 * and picks a format string and a fluid flag. It then reads screen density and pixel size plus one
 * settings value, and renders the supported sizes as a pipe-separated list of width-x-height
 * pairs. The settings are loaded before their value is read under the settings lock. Missing
 * resources or display metrics leave density at zero, which changes how placeholder sizes are
 * written.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdConfigMapper implements Mapper {
    /**
     * Source of the size spec, options, Android context and settings provider; every apply call
     * reads all of these from it.
     */
    public final AdContext parent;

    @Override
    public final Object apply(final Object o) {
        AdRequest adRequest = (AdRequest) o;
        final AdSizeSpec adSizeSpec = this.parent.params.adSize;
        final AdSizeSpec[] variantSizes = adSizeSpec.supportedSizes;
        String str;
        boolean hasFluid;
        // With variant sizes, the format string comes from the first non-fluid entry, and hasFluid
        // is true if any entry is fluid. For example, [fluid, A, B] takes A's format string and
        // sets hasFluid true, stopping after A. If every entry is fluid, str stays null.
        if (variantSizes != null) {
            // First non-fluid format string, and whether any size is fluid
            str = null;
            boolean foundFormat = false;
            boolean foundFluid = false;
            for (final AdSizeSpec adSizeSpec2 : variantSizes) {
                if (!adSizeSpec2.isFluid && !foundFormat) {
                    str = adSizeSpec2.formatString;
                    foundFormat = true;
                }
                if (adSizeSpec2.isFluid) {
                    foundFluid = true;
                }
                if (foundFormat && foundFluid) {
                    break;
                }
            }
            hasFluid = foundFluid;
        }
        else {
            // Without variant sizes, the single spec supplies both the format string and the fluid
            // flag.
            str = adSizeSpec.formatString;
            hasFluid = adSizeSpec.isFluid;
        }
        final Resources resources = this.parent.context.getResources();
        String settingValue = null;
        float density = 0.0f;
        int width = 0;
        int height = 0;
        // A successful read breaks out of the block and skips the reset below. If resources or
        // metrics are null, density stays 0, width and height end at 0, and settingValue stays
        // null.
        readMetrics:
        {
            if (resources != null) {
                final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    density = displayMetrics.density;
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                    final AdSettings settings = this.parent.settingsProvider.get();
                    // Settings are loaded before the value is read under the settings lock.
                    settings.ensureLoaded();
                    synchronized (settings.lock) {
                        settingValue = settings.settingValue;
                        break readMetrics;
                    }
                }
            }
            width = 0;
            height = 0;
        }
        final StringBuilder sb = new StringBuilder();
        if (variantSizes != null) {
            boolean hasFluidSize = false;
            for (final AdSizeSpec adSizeSpec3 : variantSizes) {
                if (adSizeSpec3.isFluid) {
                    hasFluidSize = true;
                }
                else {
                    if (sb.length() != 0) {
                        sb.append("|");
                    }
                    int sizeWidth = adSizeSpec3.width;
                    // A width of -1 is derived as widthPixels / density, truncated. For example,
                    // 1080 px at density 2.75 gives 392. With density 0 the -1 is written out as
                    // is.
                    if (sizeWidth == -1) {
                        if (density != 0.0f) {
                            sizeWidth = (int)(adSizeSpec3.widthPixels / density);
                        }
                        else {
                            sizeWidth = -1;
                        }
                    }
                    sb.append(sizeWidth);
                    sb.append("x");
                    int sizeHeight = adSizeSpec3.height;
                    // A height of -2 is derived the same way from heightPixels. With density 0 the
                    // -2 is written unchanged.
                    if (sizeHeight == -2) {
                        if (density != 0.0f) {
                            sizeHeight = (int)(adSizeSpec3.heightPixels / density);
                        }
                        else {
                            sizeHeight = -2;
                        }
                    }
                    sb.append(sizeHeight);
                }
            }
            // Fluid entries add no item of their own. If any were present, "320x50" goes first,
            // with a separator only when other items exist, e.g. "320x50|300x250". If only fluid
            // entries exist, the result is just "320x50".
            if (hasFluidSize) {
                if (sb.length() != 0) {
                    sb.insert(0, "|");
                }
                sb.insert(0, "320x50");
            }
        }
        // Empty when there are no variant sizes.
        final String sizes = sb.toString();
        return new AdConfig(adSizeSpec, str, hasFluid, sizes, density, width, height, settingValue, this.parent.params.options);
    }

    public AdConfigMapper(final AdContext parent) {
        this.parent = parent;
    }
}
