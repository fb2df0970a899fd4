package unnamed;

/** Stand-in for the firebase-auth internal type that receives a web sign-in redirect. */
public interface AuthRedirectReceiver {
}
