package unnamed;

import com.google.crypto.tink.HybridDecrypt;
import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's WrappedHybridDecrypt: tries the primitives whose output prefix starts
 * the ciphertext, then the RAW ones; the first that decrypts wins.
 */
public final class WrappedHybridDecrypt implements HybridDecrypt {
    public final PrefixMap allHybridDecrypts;

    public WrappedHybridDecrypt(PrefixMap allHybridDecrypts) {
        this.allHybridDecrypts = allHybridDecrypts;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException {
        for (Object candidate : allHybridDecrypts.getAllWithMatchingPrefix(ciphertext)) {
            try {
                return ((HybridDecryptWithId) candidate).hybridDecrypt.decrypt(ciphertext, contextInfo);
            } catch (GeneralSecurityException ignored) {
                // try the next key
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
