package unnamed;

/** Stand-in for (shaded) Flogger's GoogleLogger.Api: withCause, a no-argument option (zzn), logVarargs. */
public interface GoogleLoggerApi {
    GoogleLoggerApi withCause(Throwable cause);

    GoogleLoggerApi zzn();

    void logVarargs(String message, Object[] args);
}
