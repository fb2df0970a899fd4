package unnamed;

/** Stand-in for Tink's WrappedHybridDecrypt.HybridDecryptWithId: a primitive and its key id. */
public final class c05 {
    public final nj4 a;
    public final int b;

    public c05(nj4 primitive, int id) {
        this.a = primitive;
        this.b = id;
    }
}
