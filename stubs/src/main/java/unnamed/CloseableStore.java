package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for androidx.lifecycle's ViewModelImpl: a view model's closeables and its cleared flag. */
public final class CloseableStore {
    public volatile boolean cleared;
    public final Object lock = new Object();
    public final Map keyedCloseables = new LinkedHashMap();
    public final Set unkeyedCloseables = new LinkedHashSet();

    /** Closes a resource (null is ignored); a failure comes out as a RuntimeException. */
    public static void closeResource(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
