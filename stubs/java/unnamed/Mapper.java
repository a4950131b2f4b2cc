// Stand-in for a play-services-ads internal function interface (the one AdConfigMapper implements).
package unnamed;

public interface Mapper {
    Object apply(Object o);
}
