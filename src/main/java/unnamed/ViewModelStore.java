/*
 * Keeps CloseableRegistry values by key in insertion order. clearAll empties the map and then
 * closes every value that was in it, and toString reports the class name, identity hash and
 * current keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clearAll() {
        LinkedHashMap linkedHashMap = this.map;
        // A copy is taken before clearing. The closes then run over that snapshot, and the map is
        // already empty while they run.
        Map<String, CloseableRegistry> values = kotlin.collections.MapsKt.toMap(linkedHashMap);
        linkedHashMap.clear();
        Iterator values2 = values.values().iterator();
        while (values2.hasNext()) {
            ((CloseableRegistry) values2.next()).close();
        }
    }

    @Override
    public final String toString() {
        // Falls back to the literal class name if Kotlin reflection gives no simple name.
        String c = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewModelStore.class).getSimpleName();
        if (c == null) {
            c = "ViewModelStore";
        }
        int hashCode = hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        // Hash code in base 16. For example, 255 becomes "ff".
        String num = Integer.toString(hashCode, 16);
        Set K0 = kotlin.collections.CollectionsKt.toSet(this.map.keySet());
        StringBuilder sb = new StringBuilder();
        sb.append(c);
        sb.append('@');
        sb.append(num);
        sb.append('(');
        sb.append("keys=" + K0);
        sb.append(')');
        return sb.toString();
    }
}
