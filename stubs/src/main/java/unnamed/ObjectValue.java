package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firestore's model ObjectValue: a document's fields as one map value, read and written by field path. */
public final class ObjectValue {
    private ValueProto root;

    public ObjectValue() {
        this(ValueFactory.ofMap(Collections.emptyMap()));
    }

    public ObjectValue(ValueProto map) {
        root = map;
    }

    /** The value at path, or null if absent (the empty path is the whole map). */
    public ValueProto get(FieldPath path) {
        ValueProto value = root;
        for (String segment : path.segments) {
            value = value.hasMapValue() ? value.getMapValue().getFields().get(segment) : null;
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    /** Sets each path to its value; a null value deletes the path. */
    public void setAll(Map<FieldPath, ValueProto> values) {
        for (Map.Entry<FieldPath, ValueProto> entry : values.entrySet()) {
            // An empty path is skipped silently here, whereas Firestore's ObjectValue fails an
            // assertion when asked to set or delete the empty path.
            if (!entry.getKey().isEmpty()) {
                root = with(root, entry.getKey().segments, 0, entry.getValue());
            }
        }
    }

    private static ValueProto with(ValueProto map, List<String> path, int index, ValueProto value) {
        Map<String, ValueProto> fields = new LinkedHashMap<>(map.getMapValue().getFields());
        String name = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                fields.remove(name);
            } else {
                fields.put(name, value);
            }
        } else {
            ValueProto child = fields.get(name);
            if (child == null || !child.hasMapValue()) {
                if (value == null) {
                    return map;
                }
                child = ValueFactory.ofMap(Collections.emptyMap());
            }
            fields.put(name, with(child, path, index + 1, value));
        }
        return ValueFactory.ofMap(fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectValue && root.equals(((ObjectValue) other).root);
    }

    @Override
    public int hashCode() {
        return root.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectValue{internalValue=" + root + "}";
    }
}
