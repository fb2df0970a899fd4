package unnamed;

/** Stand-in for a library interface that reads a long value of a field. */
public interface Reader {
    long readAt(FieldInfo fieldInfo, int index);
}
