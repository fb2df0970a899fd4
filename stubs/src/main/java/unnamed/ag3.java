package unnamed;

import java.util.List;

/** Stand-in for Tink's KeysetHandle: its entries (mk4) in keyset order. */
public final class ag3 {
    public final List b;

    public ag3(List entries) {
        this.b = entries;
    }

    /** getAt(i). */
    public final mk4 A(int index) {
        return (mk4) b.get(index);
    }

    /** getPrimary(). */
    public final Object zza() {
        for (Object entry : b) {
            if (((mk4) entry).primary) {
                return entry;
            }
        }
        throw new IllegalStateException("Keyset has no valid primary");
    }
}
