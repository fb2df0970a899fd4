package unnamed;

/** Stand-in for (shaded) Flogger's LoggingApi marker of a fluent log statement. */
public interface LoggingApi {
}
