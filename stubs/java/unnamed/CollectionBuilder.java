// Stand-in for Guava's ImmutableCollection.Builder (the add method ArrayBuilder overrides).
package unnamed;

public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object element);
}
