package unnamed;

/** Stand-in for Firestore's model MutableDocument (key, type, version, read time, value, state; types and states are ordinal + 1). */
public final class MutableDocument implements ValueInput {
    public static final int INVALID = 1, FOUND_DOCUMENT = 2, NO_DOCUMENT = 3, UNKNOWN_DOCUMENT = 4;
    public static final int HAS_LOCAL_MUTATIONS = 1, HAS_COMMITTED_MUTATIONS = 2, SYNCED = 3;

    public final DocumentKey key;
    public int documentType;
    public SnapshotVersion version;
    public SnapshotVersion readTime;
    public ObjectValue value;
    public int documentState;

    /** A document not known yet (MutableDocument.newInvalidDocument). */
    public MutableDocument(DocumentKey key) {
        this.key = key;
        documentType = INVALID;
        version = SnapshotVersion.NONE;
        readTime = SnapshotVersion.NONE;
        value = new ObjectValue();
        documentState = SYNCED;
    }

    public MutableDocument convertToFoundDocument(SnapshotVersion version, ObjectValue value) {
        this.version = version;
        documentType = FOUND_DOCUMENT;
        this.value = value;
        documentState = SYNCED;
        return this;
    }

    /**
     * Shows the type and state as the numbers above and leaves out readTime, unlike Firestore,
     * which prints enum names and includes readTime.
     */
    @Override
    public String toString() {
        return "Document{key=" + key + ", version=" + version + ", type=" + documentType + ", documentState=" + documentState
                + ", value=" + value + "}";
    }
}
