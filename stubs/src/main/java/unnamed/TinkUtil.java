package unnamed;

import com.google.crypto.tink.KeyStatus;
import java.security.GeneralSecurityException;

/** Stand-in for Tink's internal Util (hasEnabledPrimaryKey) and its throw of a GeneralSecurityException. */
public final class TinkUtil {
    private TinkUtil() {
    }

    /** True when the keyset's primary entry is enabled. */
    public static boolean hasEnabledPrimaryKey(KeysetHandle handle) {
        for (Object item : handle.entries) {
            KeysetHandleEntry entry = (KeysetHandleEntry) item;
            if (entry.primary && entry.status == KeyStatus.ENABLED) {
                return true;
            }
        }
        return false;
    }

    public static void throwGeneralSecurityException(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
