package unnamed;

/** Stand-in for Firestore's model MutableDocument (key, type, version, read time, value, state; types and states are ordinal + 1). */
public final class q12 implements ValueInput {
    public static final int INVALID = 1, FOUND_DOCUMENT = 2, NO_DOCUMENT = 3, UNKNOWN_DOCUMENT = 4;
    public static final int HAS_LOCAL_MUTATIONS = 1, HAS_COMMITTED_MUTATIONS = 2, SYNCED = 3;

    public final ig0 a;
    public int b;
    public SnapshotVersion c;
    public SnapshotVersion d;
    public h72 e;
    public int f;

    /** A document not known yet (MutableDocument.newInvalidDocument). */
    public q12(ig0 key) {
        a = key;
        b = INVALID;
        c = SnapshotVersion.NONE;
        d = SnapshotVersion.NONE;
        e = new h72();
        f = SYNCED;
    }

    /** convertToFoundDocument */
    public q12 a(SnapshotVersion version, h72 value) {
        c = version;
        b = FOUND_DOCUMENT;
        e = value;
        f = SYNCED;
        return this;
    }

    @Override
    public String toString() {
        return "Document{key=" + a + ", version=" + c + ", type=" + b + ", documentState=" + f + ", value=" + e + "}";
    }
}
