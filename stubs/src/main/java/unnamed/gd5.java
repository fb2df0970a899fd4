package unnamed;

/** Stand-in for (shaded) Flogger's GoogleLogger.Api: withCause, a no-argument option, logVarargs. */
public interface gd5 {
    gd5 a(Throwable cause);

    gd5 zzn();

    void b(String message, Object[] args);
}
