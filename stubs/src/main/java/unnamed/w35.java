package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Tink's internal PrefixMap: values grouped by a 5-byte or empty output prefix. */
public final class w35 {
    private static final t74 EMPTY = new t74(new byte[0]);
    private final Map map;

    public w35(Map map) {
        this.map = map;
    }

    /** The values whose 5-byte prefix starts the text, then the values with no prefix. */
    public List getAllWithMatchingPrefix(byte[] text) {
        List result = new ArrayList();
        if (text.length >= 5) {
            List withPrefix = (List) map.get(t74.copyFrom(text, 0, 5));
            if (withPrefix != null) {
                result.addAll(withPrefix);
            }
        }
        List raw = (List) map.get(EMPTY);
        if (raw != null) {
            result.addAll(raw);
        }
        return result;
    }
}
