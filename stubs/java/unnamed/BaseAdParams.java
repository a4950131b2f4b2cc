// Stand-in for an unidentified play-services-ads internal ad-params base built from a default instance.
package unnamed;

public class BaseAdParams {
    public BaseAdParams(AdParams defaults) {
    }
}
