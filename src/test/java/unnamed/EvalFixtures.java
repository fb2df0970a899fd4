/*
 * Turns plain Java values into ValueProto and EvalResult fixtures for the evaluator tests, and
 * wraps fixed results as Operation operands. v converts recursively. r wraps v's output unless it
 * is already an EvalResult. op computes its result once and hands it back only when called with
 * the shared DOC. same compares through r, so expected values can be written as plain Java values
 * or as the ERR, UNSET and NULL results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values and operands for the evaluator tests: plain Java values become Value protos. */
final class EvalFixtures {
    /**
     * The one document every operand from op expects; evaluating against any other document fails
     * its assertEquals.
     */
    static final MutableDocument DOC = new MutableDocument(new DocumentKey("rooms/a"));
    static final EvalResult ERR = ErrorResult.INSTANCE, UNSET = AbsentValue.INSTANCE, NULL = EvalResult.NULL;
    /** An operand that must not be evaluated. */
    static final Operation BOOM = x -> { throw new AssertionError("operand evaluated"); };

    /** null -> NULL_VALUE, Long/Integer, Double, Boolean, String, byte[], List, Map, ProtoTimestamp. */
    static ValueProto v(Object o) {
        if (o instanceof ValueProto) return (ValueProto) o;
        // An EvalResult used as a value, such as NULL inside a list, contributes its ValueProto,
        // so l(1, NULL) builds the same list as l(1, null).
        if (o instanceof EvalResult) return ((EvalResult) o).getValue();
        if (o == null) return ValueProto.of(ValueProto.NULL, null);
        // Integer and Long both widen to a long, so v(1) and v(1L) give equal protos.
        if (o instanceof Integer || o instanceof Long) return ValueProto.of(ValueProto.INTEGER, ((Number) o).longValue());
        if (o instanceof Double) return ValueProto.of(ValueProto.DOUBLE, o);
        if (o instanceof Boolean) return ValueProto.of(ValueProto.BOOLEAN, o);
        if (o instanceof String) return ValueFactory.ofString((String) o);
        if (o instanceof byte[]) return ValueFactory.ofBytes((byte[]) o);
        if (o instanceof ProtoTimestamp) return ValueProto.of(ValueProto.TIMESTAMP, o);
        // Keys are cast to String, and the LinkedHashMap keeps the caller's insertion order in the
        // built map.
        if (o instanceof Map) {
            Map<String, ValueProto> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, x) -> m.put((String) k, v(x)));
            return ValueFactory.ofMap(m);
        }
        // Anything not matched above is cast to List, so an unsupported type fails here with
        // ClassCastException.
        Object[] items = ((List<?>) o).stream().map(EvalFixtures::v).toArray();
        return ValueFactory.ofList(Arrays.asList(items));
    }

    /** An EvalResult stays as it is; anything else is a value. */
    static EvalResult r(Object o) {
        return o instanceof EvalResult ? (EvalResult) o : new ValueWrapper(v(o));
    }

    static Operation op(Object o) {
        EvalResult result = r(o);
        // The result is computed once, outside the lambda, so every call returns the same object.
        return x -> {
            assertEquals(DOC, x);
            return result;
        };
    }

    static List<Object> l(Object... items) {
        return Arrays.asList(items);
    }

    /** A map from (key, value) pairs. */
    static Map<String, Object> m(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read two at a time; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static ProtoTimestamp ts(long seconds, int nanos) {
        return new ProtoTimestamp(seconds, nanos);
    }

    static byte[] b(int... bytes) {
        byte[] out = new byte[bytes.length];
        // The cast keeps only the low eight bits, so b(255) gives -1.
        for (int i = 0; i < bytes.length; i++) out[i] = (byte) bytes[i];
        return out;
    }

    static void same(String what, Object expected, Object actual) {
        assertEquals(what, r(expected), actual);
    }
}
