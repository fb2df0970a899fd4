package unnamed;

import com.google.crypto.tink.util.Bytes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Tink's internal PrefixMap: values grouped by a 5-byte or empty output prefix. */
public final class PrefixMap {
    private static final Bytes EMPTY = Bytes.copyFrom(new byte[0]);
    private final Map map;

    public PrefixMap(Map map) {
        this.map = map;
    }

    /** The values whose 5-byte prefix starts the text, then the values with no prefix. */
    public List getAllWithMatchingPrefix(byte[] text) {
        List result = new ArrayList();
        if (text.length >= 5) {
            List withPrefix = (List) map.get(Bytes.copyFrom(text, 0, 5));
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
