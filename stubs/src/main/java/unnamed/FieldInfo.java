package unnamed;

/** Stand-in for a library's field description; reader is the FieldReader of its values. */
public final class FieldInfo {
    public final Object reader;

    public FieldInfo(Object reader) {
        this.reader = reader;
    }
}
