/*
 * Params type whose two constructors both hand AdParamsFactory's default instance to the base
 * class.
 */
package unnamed;

public final class DefaultAdParams extends BaseAdParams implements AdParams
{
    public DefaultAdParams() {
        super(AdParamsFactory.defaultInstance());
    }

    public DefaultAdParams(int i) {
        super(AdParamsFactory.defaultInstance());
    }
}
