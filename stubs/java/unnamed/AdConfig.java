// Stand-in for the play-services-ads internal request config that AdConfigMapper builds; it keeps the
// size list.
package unnamed;

public class AdConfig {
    public final String sizes;

    public AdConfig(AdSizeSpec adSize, String format, boolean hasFluid, String sizes, float density, int width,
            int height, String settingValue, Object options) {
        this.sizes = sizes;
    }
}
