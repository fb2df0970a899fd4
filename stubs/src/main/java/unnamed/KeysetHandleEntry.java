package unnamed;

import com.google.crypto.tink.KeyStatus;

/** Stand-in for Tink's KeysetHandle.Entry: a key, its status and id, and whether it is the primary. */
public final class KeysetHandleEntry {
    public final TinkKey key;
    public final KeyStatus status;
    public final int id;
    public final boolean primary;

    public KeysetHandleEntry(TinkKey key, KeyStatus status, int id, boolean primary) {
        this.key = key;
        this.status = status;
        this.id = id;
        this.primary = primary;
    }
}
