// Stand-in for an unidentified play-services-ads internal factory of the default ad params.
package unnamed;

public final class AdParamsFactory {
    private static final AdParams DEFAULT = new AdParams() {
    };

    public static AdParams defaultInstance() {
        return DEFAULT;
    }
}
