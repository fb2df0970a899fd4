package unnamed;

/** Stand-in for Tink's holder of the ECIES-AEAD-HKDF private key manager (read by HybridKeyTemplates for its type URL). */
public final class EciesKeyManagers {
    public static final KeyTypeManager PRIVATE_KEY_MANAGER = new KeyTypeManager("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");

    private EciesKeyManagers() {
    }
}
