package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Firestore's Values encoders and equality as the evaluator calls them. */
public final class ValueFactory {
    private ValueFactory() {
    }

    public static boolean equal(ValueProto left, ValueProto right) {
        return ValueSupport.valuesEqual(left, right);
    }

    public static ValueProto ofString(String text) {
        return ValueProto.of(ValueProto.STRING, Objects.requireNonNull(text));
    }

    public static ValueProto ofBytes(byte[] bytes) {
        return ValueProto.of(ValueProto.BYTES, ByteBlock.copyFrom(bytes, 0, bytes.length));
    }

    public static ValueProto ofList(List values) {
        return ValueProto.of(ValueProto.ARRAY, new ValueProto.ArrayValue(values));
    }

    public static ValueProto ofMap(Map<String, ValueProto> fields) {
        return ValueProto.of(ValueProto.MAP, new ValueProto.MapValue(fields));
    }
}
