// Stand-in for Guava's ImmutableCollection.ArrayBasedBuilder: elements, their count (type) and the
// built flag. Builders.build copies, so a build never sees later adds.
package unnamed;

import java.util.Arrays;

public abstract class CapacityBuilder extends CollectionBuilder {
    public Object[] elements;
    public int type;
    public boolean built;

    public CapacityBuilder(int capacity) {
        elements = new Object[capacity];
    }

    public final void addElement(Object element) {
        if (type == elements.length) {
            elements = Arrays.copyOf(elements, type * 2);
        }
        elements[type++] = element;
    }
}
