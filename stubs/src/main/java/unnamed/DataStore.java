package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for play-services-measurement's local store (not androidx DataStore): conditional user
 * properties ("records") and user properties per app id, kept in memory. A read filters by app
 * id, by origin when one is given, and by name prefix when one is given.
 */
public final class DataStore {
    volatile boolean initialized;
    private final List<Row> records = new ArrayList<>();
    private final List<Row> properties = new ArrayList<>();

    /** One stored property. */
    public static final class Row {
        public final String appId;
        public final String origin;
        public final String name;
        public final Object value;

        public Row(String appId, String origin, String name, Object value) {
            this.appId = appId;
            this.origin = origin;
            this.name = name;
            this.value = value;
        }
    }

    public synchronized void putRecord(String appId, String origin, String name, Object value) {
        put(records, new Row(appId, origin, name, value));
    }

    public synchronized void putProperty(String appId, String origin, String name, Object value) {
        put(properties, new Row(appId, origin, name, value));
    }

    public synchronized Object readRecords(String appId, String origin, String namePrefix) {
        return select(records, appId, origin, namePrefix);
    }

    public synchronized Object readProperties(String appId, String origin, String namePrefix) {
        return select(properties, appId, origin, namePrefix);
    }

    private static void put(List<Row> rows, Row row) {
        rows.removeIf(r -> r.appId.equals(row.appId) && r.origin.equals(row.origin) && r.name.equals(row.name));
        rows.add(row);
    }

    private static List<Row> select(List<Row> rows, String appId, String origin, String namePrefix) {
        List<Row> result = new ArrayList<>();
        for (Row row : rows) {
            if (row.appId.equals(appId)
                    && (origin == null || origin.isEmpty() || row.origin.equals(origin))
                    && (namePrefix == null || namePrefix.isEmpty() || row.name.startsWith(namePrefix))) {
                result.add(row);
            }
        }
        return result;
    }
}
