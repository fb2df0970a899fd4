package unnamed;

/** Stand-in: Firestore's Value message under its minified name (implemented by ValueProto); t() is getArrayValue(). */
public interface it3 {
    ValueProto.ArrayValue t();
}
