/*
 * Serves as an equality key over two classes plus an optional third. equals and hashCode both use
 * all three fields, treating a null third as an ordinary value, while first and second are
 * dereferenced directly.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

/**
 * Lookup key built from two classes and an optional third one.
 */
public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Leaves every field null; first and second must be assigned before equals or hashCode runs,
     * since both call methods on them.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        else return ObjectsCompat.equals(third, that.third);

    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third hashes to 0, consistent with equals, where two null thirds compare equal.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
