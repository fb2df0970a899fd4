package unnamed;

/** Stand-in for the base of a library value holder (ValueHolder); it adds no members. */
public interface ValueHolderBase {
}
