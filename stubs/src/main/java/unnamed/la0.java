package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx's Dispatchers.IO under its minified name. */
public final class la0 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private la0() {
    }
}
