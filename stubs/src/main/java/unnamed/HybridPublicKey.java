package unnamed;

import com.google.crypto.tink.util.Bytes;

/** Stand-in for Tink's HybridPublicKey. */
public abstract class HybridPublicKey extends TinkKey {
    /** 5 bytes, or none for RAW keys. */
    public abstract Bytes getOutputPrefix();
}
