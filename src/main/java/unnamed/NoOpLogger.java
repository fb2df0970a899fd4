/*
 * Logging sink that drops every message and returns itself from each chaining call.
 */
package unnamed;

public final class NoOpLogger implements LoggingApi, GoogleLoggerApi {
  @Override
  public final GoogleLoggerApi withCause(Throwable cause) {
    return this;
  }

  @Override
  public final GoogleLoggerApi zzn() {
    return this;
  }

  @Override
  public final void logVarargs(String message, Object[] args) {
  }
}
