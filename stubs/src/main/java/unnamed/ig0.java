package unnamed;

/** Stand-in for Firestore's model DocumentKey (a document path such as "rooms/abc"). */
public final class ig0 {
    public final String path;

    public ig0(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ig0 && path.equals(((ig0) other).path);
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
