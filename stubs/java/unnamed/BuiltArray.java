// Stand-in for Guava's ImmutableList: a read-only list over its own array.
package unnamed;

import java.util.AbstractList;

public final class BuiltArray extends AbstractList<Object> {
    private final Object[] items;

    public BuiltArray(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
