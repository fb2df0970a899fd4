package unnamed;

/** Stand-in for Tink's holder of the ECIES-AEAD-HKDF private key manager (read by HybridKeyTemplates for its type URL). */
public final class qw4 {
    public static final c45 a = new c45("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");

    private qw4() {
    }
}
