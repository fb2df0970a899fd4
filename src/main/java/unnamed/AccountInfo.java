/*
 * An immutable snapshot of a signed-in account: ids, profile fields, linked sign-in providers and
 * whether the email is verified. MainActivity reads emailVerified to choose between the verify and
 * profile steps. It checks linkedProviders to tell the password form whether email sign-in is
 * linked.
 */
package unnamed;

import java.util.Set;

/**
 * The signed-in account as the account screen reads it. AuthRepository's SignedInUser is this
 * same object (it extends this class and adds nothing but its AuthUser type).
 */
public class AccountInfo {
    public final String uid;
    public final String email;
    /** Null when the account has no (or a blank) display name. */
    public final String displayName;
    public final String photoUrl;
    /** The SignInProvider values linked to the account, in the order Firebase lists them. */
    public final Set linkedProviders;
    public final boolean emailVerified;

    public AccountInfo(String uid, String email, String displayName, String photoUrl, Set linkedProviders, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        // The set reference is kept as given, and the raw Set type admits any element.
        this.linkedProviders = linkedProviders;
        this.emailVerified = emailVerified;
    }
}
