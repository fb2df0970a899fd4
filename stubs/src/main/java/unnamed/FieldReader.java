package unnamed;

/** Stand-in for a library's reader of a repeated long field. */
public interface FieldReader {
    long readLong(int index);
}
