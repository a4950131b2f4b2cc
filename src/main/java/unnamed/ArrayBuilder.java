package unnamed;

public final class ArrayBuilder extends CapacityBuilder {
    public ArrayBuilder() {
        this(4);
    }

    // The given capacity is not used; the initial capacity is always 4.
    public ArrayBuilder(int capacity) {
        super(4);
    }

    public final BuiltArray build() {
        // Marks the builder as built before the array is produced.
        built = true;
        return Builders.build(type, elements);
    }

    @Override
    public final CollectionBuilder add(Object element) {
        addElement(element);
        return this;
    }
}
