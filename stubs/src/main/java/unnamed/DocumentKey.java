package unnamed;

/** Stand-in for Firestore's model DocumentKey (a document path such as "rooms/abc"). */
public final class DocumentKey {
    /**
     * Unlike Firestore's DocumentKey, this one is not Comparable.
     */
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
