package unnamed;

import java.util.List;

/** Stand-in for Tink's KeysetHandle: its entries (KeysetHandleEntry) in keyset order. */
public final class KeysetHandle {
    public final List entries;

    public KeysetHandle(List entries) {
        this.entries = entries;
    }

    public final KeysetHandleEntry getAt(int index) {
        return (KeysetHandleEntry) entries.get(index);
    }

    public final Object getPrimary() {
        for (Object entry : entries) {
            // Returns the primary whatever its status; Tink throws when the primary is not
            // ENABLED.
            if (((KeysetHandleEntry) entry).primary) {
                return entry;
            }
        }
        throw new IllegalStateException("Keyset has no valid primary");
    }
}
