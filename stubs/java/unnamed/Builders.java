// Stand-in for Guava's ImmutableList.asImmutableList(elements, size).
package unnamed;

import java.util.Arrays;

public final class Builders {
    public static BuiltArray build(int size, Object[] elements) {
        return new BuiltArray(Arrays.copyOf(elements, size));
    }
}
