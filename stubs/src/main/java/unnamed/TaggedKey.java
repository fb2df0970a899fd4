package unnamed;

/** Stand-in for a file-level object of SubcomposeLayout.kt (its tag only). */
public final class TaggedKey {
    public final byte tag;

    public TaggedKey(byte tag) {
        this.tag = tag;
    }
}
