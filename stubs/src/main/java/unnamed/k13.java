package unnamed;

/** Stand-in for Compose's SecureFlagPolicy. */
public enum k13 {
    Inherit,
    SecureOn,
    SecureOff
}
