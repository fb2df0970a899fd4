package unnamed;

import com.google.crypto.tink.HybridDecrypt;

/** Stand-in for Tink's WrappedHybridDecrypt.HybridDecryptWithId: a primitive and its key id. */
public final class HybridDecryptWithId {
    public final HybridDecrypt hybridDecrypt;
    public final int id;

    public HybridDecryptWithId(HybridDecrypt hybridDecrypt, int id) {
        this.hybridDecrypt = hybridDecrypt;
        this.id = id;
    }
}
