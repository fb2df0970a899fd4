package unnamed;

import java.util.Map;

/** Stand-in for Compose's CompositionLocalMap: the locals provided where a node is emitted. */
public interface LocalMap extends LocalsMap, CompositionLocalMap {
    Object get(CompositionLocalKey key);

    final class Snapshot implements LocalMap {
        private final Map<CompositionLocalKey, Object> values;

        Snapshot(Map<CompositionLocalKey, Object> values) {
            this.values = values;
        }

        @Override
        public Object get(CompositionLocalKey key) {
            return values.containsKey(key) ? values.get(key) : key.defaultValue();
        }
    }
}
