package unnamed;

/** Stand-in name for Tink's HybridDecrypt (the real tink-android interface). */
public interface nj4 extends com.google.crypto.tink.HybridDecrypt {
}
