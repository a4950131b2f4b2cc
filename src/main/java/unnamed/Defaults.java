/*
 * Holds a constant defaultValue of zero, assigned when the class loads, alongside constructing a
 * BooleanHolder wrapping true.
 */
package unnamed;

public final class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new BooleanHolder(Boolean.TRUE);
    }
}
