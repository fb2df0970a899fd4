package unnamed;

import com.google.firebase.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firestore's FieldTransform: a field path with a server-timestamp or numeric-increment transform. */
public final class FieldTransform {
    public final FieldPath fieldPath;
    /** The increment operand (an integer or double value); null for a server timestamp. */
    public final ValueProto operand;

    public FieldTransform(FieldPath fieldPath, ValueProto operand) {
        this.fieldPath = fieldPath;
        this.operand = operand;
    }

    /** applyToLocalView: the value the field shows before the server answers. */
    ValueProto local(ValueProto before, Timestamp localWriteTime) {
        if (operand == null) {
            // ServerTimestamps.valueOf: a marker map holding the local write time and the previous value.
            Map<String, ValueProto> marker = new LinkedHashMap<>();
            marker.put("__type__", ValueFactory.ofString("server_timestamp"));
            marker.put("__local_write_time__", ValueProto.of(ValueProto.TIMESTAMP,
                    new ProtoTimestamp(localWriteTime.getSeconds(), localWriteTime.getNanoseconds())));
            // before is stored as it is, even when it is itself such a marker, whereas Firestore's
            // ServerTimestamps.valueOf stores that marker's own previous value instead.
            if (before != null) {
                marker.put("__previous_value__", before);
            }
            return ValueFactory.ofMap(marker);
        }
        boolean numeric = before != null && (before.getKindCase() == ValueProto.INTEGER || before.getKindCase() == ValueProto.DOUBLE);
        if ((!numeric || before.getKindCase() == ValueProto.INTEGER) && operand.getKindCase() == ValueProto.INTEGER) {
            long base = numeric ? before.getLongValue() : 0L;
            long sum = base + operand.getLongValue();
            // Saturates instead of wrapping, like NumericIncrementTransformOperation.safeIncrement.
            if (((base ^ sum) & (operand.getLongValue() ^ sum)) < 0) {
                sum = sum < 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
            }
            return ValueProto.of(ValueProto.INTEGER, sum);
        }
        return ValueProto.of(ValueProto.DOUBLE, asDouble(numeric ? before : null) + asDouble(operand));
    }

    /** applyToRemoteDocument: the server's result is the field's value. */
    ValueProto remote(ValueProto serverResult) {
        return serverResult;
    }

    private static double asDouble(ValueProto number) {
        return number == null ? 0.0 : number.getKindCase() == ValueProto.INTEGER ? number.getLongValue() : number.getDoubleValue();
    }
}
