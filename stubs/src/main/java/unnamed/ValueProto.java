package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Firestore's Value message (com.google.firestore.v1.Value, protobuf lite); kinds are ValueTypeCase ordinal + 1. */
public final class ValueProto implements ProtoValue {
    /** Raw kind numbers: the ValueTypeCase constants in declaration order, ordinal + 1 (0 stands for "no proto"). */
    public static final int NULL = 1, BOOLEAN = 2, INTEGER = 3, DOUBLE = 4, TIMESTAMP = 5, STRING = 6, BYTES = 7,
            REFERENCE = 8, GEO_POINT = 9, ARRAY = 10, MAP = 11, NOT_SET = 12;

    int kind = NOT_SET;
    Object payload;

    static ValueProto of(int kind, Object payload) {
        ValueProto value = new ValueProto();
        value.set(kind, payload);
        return value;
    }

    public static ValueProtoBuilder newBuilder() {
        return new ValueProtoBuilder();
    }

    /** Payloads are immutable, so a shallow copy is a full copy. */
    ValueProto copy() {
        return of(kind, payload);
    }

    void set(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public int getKindCase() {
        return kind;
    }

    public int getKindNumber() {
        return kind;
    }

    public int getType() {
        return kind;
    }

    // Like protobuf, a getter for a kind the value does not hold returns that kind's default.
    public boolean getBool() {
        return kind == BOOLEAN && (Boolean) payload;
    }

    public long getLongValue() {
        return kind == INTEGER ? (Long) payload : 0L;
    }

    public long getInt64() {
        return getLongValue();
    }

    public double getDoubleValue() {
        return kind == DOUBLE ? (Double) payload : 0.0;
    }

    public double getDouble() {
        return getDoubleValue();
    }

    public String getStringValue() {
        return kind == STRING ? (String) payload : "";
    }

    public String getString() {
        return getStringValue();
    }

    public DurationProto getDuration() {
        return kind == TIMESTAMP ? (ProtoTimestamp) payload : ProtoTimestamp.DEFAULT;
    }

    public ByteBlock getBytes() {
        return kind == BYTES ? (ByteBlock) payload : ByteBlock.EMPTY;
    }

    public ArrayValue getListValue() {
        return kind == ARRAY ? (ArrayValue) payload : ArrayValue.EMPTY;
    }

    public ArrayValue getList() {
        return getListValue();
    }

    public ArrayValue getArrayValue() {
        return getListValue();
    }

    public boolean hasMapValue() {
        return kind == MAP;
    }

    public MapValue getMapValue() {
        return kind == MAP ? (MapValue) payload : MapValue.EMPTY;
    }

    public void setBytes(ByteBlock bytes) {
        set(BYTES, Objects.requireNonNull(bytes));
    }

    @Override
    public void setTimestampValue(ProtoTimestamp timestamp) {
        set(TIMESTAMP, Objects.requireNonNull(timestamp));
    }

    /** Message equality, as protobuf defines it: same kind and equal payload (doubles by bits). */
    @Override
    public boolean equals(Object other) {
        return other instanceof ValueProto && kind == ((ValueProto) other).kind
                && Objects.equals(payload, ((ValueProto) other).payload);
    }

    @Override
    public int hashCode() {
        return kind * 31 + Objects.hashCode(payload);
    }

    @Override
    public String toString() {
        // Unlike protobuf-lite's generated toString, which prints a header and the fields in text
        // form, only the bare payload is printed here.
        return kind == NULL ? "null" : kind == STRING ? '"' + (String) payload + '"' : kind == NOT_SET ? "<not set>" : String.valueOf(payload);
    }

    /** The array_value message: an immutable list of values. */
    public static final class ArrayValue {
        static final ArrayValue EMPTY = new ArrayValue(Collections.emptyList());
        private final Items values;

        ArrayValue(Collection<?> values) {
            this.values = new Items(values);
        }

        public List<ValueProto> getValues() {
            return values;
        }

        public List<ValueProto> getValuesList() {
            return values;
        }

        public List<ValueProto> getItems() {
            return values;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ArrayValue && values.equals(((ArrayValue) other).values);
        }

        @Override
        public int hashCode() {
            return values.hashCode();
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    /** The repeated field behind ArrayValue (protobuf's ProtobufList), read-only. */
    static final class Items extends AbstractList<ValueProto> implements ValueList<ValueProto> {
        private final ValueProto[] items;

        Items(Collection<?> values) {
            items = values.toArray(new ValueProto[0]);
            for (ValueProto item : items) {
                Objects.requireNonNull(item, "array element");
            }
        }

        @Override
        public ValueProto get(int index) {
            return items[index];
        }

        @Override
        public int size() {
            return items.length;
        }
    }

    /** The map_value message: an immutable map of field name to value. */
    public static final class MapValue {
        static final MapValue EMPTY = new MapValue(Collections.emptyMap());
        private final Map<String, ValueProto> fields;

        MapValue(Map<String, ValueProto> fields) {
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        }

        public Map<String, ValueProto> getFields() {
            return fields;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MapValue && fields.equals(((MapValue) other).fields);
        }

        @Override
        public int hashCode() {
            return fields.hashCode();
        }

        @Override
        public String toString() {
            return fields.toString();
        }
    }
}
