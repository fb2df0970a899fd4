package unnamed;

import android.os.SystemClock;
import java.io.File;

/**
 * Stand-in for Coil's FileDescriptorCounter state: the process's open file descriptors
 * (/proc/self/fd) and when they were last counted. checkCount starts at 30 so the first call counts.
 */
public final class CacheDirectory {
    public static final Object lock = new Object();
    public static final File directory = new File("/proc/self/fd");
    public static int checkCount = 30;
    public static long lastCheckTime = SystemClock.uptimeMillis();
    public static boolean underLimit = true;

    private CacheDirectory() {
    }
}
