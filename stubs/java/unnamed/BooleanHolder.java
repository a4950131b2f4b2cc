// Stand-in for an unidentified play-services-ads internal holder of a Boolean that Defaults builds once.
package unnamed;

public final class BooleanHolder {
    public BooleanHolder(Boolean value) {
    }
}
