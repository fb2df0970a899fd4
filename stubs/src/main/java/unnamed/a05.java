package unnamed;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's WrappedHybridDecryptImpl: tries the primitives whose output prefix starts
 * the ciphertext, then the RAW ones; the first that decrypts wins.
 */
public final class a05 implements nj4 {
    public final w35 a;

    public a05(w35 primitives) {
        this.a = primitives;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException {
        for (Object candidate : a.getAllWithMatchingPrefix(ciphertext)) {
            try {
                return ((c05) candidate).a.decrypt(ciphertext, contextInfo);
            } catch (GeneralSecurityException ignored) {
                // try the next key
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
