/*
 * Measures elapsed wall time from a start call and formats it with the largest unit that fits.
 * elapsedNanos reads System.nanoTime against the stored start and reports 0 while not running, and
 * toString builds on that reading.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
  public boolean running;
  public long startTime;

  public final long elapsedNanos() {
    long nanos = 0;
    if(this.running) {
      nanos = System.nanoTime() - this.startTime;
    }
    return nanos;
  }

  public final void start() {
    boolean notRunning = !this.running ? true : false;
    // Starting twice throws IllegalStateException through Guava's checkState.
    Preconditions.checkState(notRunning, "This stopwatch is already running.");
    this.running = true;
    this.startTime = System.nanoTime();
  }

  @Override
  public final String toString() {
    long nanos = this.elapsedNanos();
    TimeUnit nanoUnit = TimeUnit.NANOSECONDS;
    // The largest unit with a whole value of at least one is chosen. For 90,000,000,000 ns, days
    // and hours give 0 but minutes gives 1, so MINUTES is picked.
    TimeUnit unit = nanos / 86400000000000L > 0L ? TimeUnit.DAYS : nanos / 3600000000000L > 0L ? TimeUnit.HOURS : nanos / 60000000000L > 0L ? TimeUnit.MINUTES : nanos / 1000000000L > 0L ? TimeUnit.SECONDS : nanos / 1000000L > 0L ? TimeUnit.MILLISECONDS : nanos / 1000L > 0L ? TimeUnit.MICROSECONDS : nanoUnit;
    // Divides by one chosen unit in nanoseconds; 90,000,000,000 / 60,000,000,000 gives 1.5
    // minutes.
    double value = ((double)nanos) / nanoUnit.convert(1L, unit);
    Object[] args = new Object[1];
    int ignored = GuavaPlatform.initMarker;
    args[0] = Double.valueOf(value);
    String formatted = String.format(Locale.ROOT, "", args);
    StringBuilder builder = new StringBuilder(formatted).append(" ");
    String suffix;
    switch(unit) {
      case NANOSECONDS:
        suffix = "";
        break;
      case MICROSECONDS:
        suffix = "";
        break;
      case MILLISECONDS:
        suffix = "";
        break;
      case SECONDS:
        suffix = "";
        break;
      case MINUTES:
        suffix = "min";
        break;
      case HOURS:
        suffix = "";
        break;
      case DAYS:
        suffix = "";
        break;
      default:
        // Every TimeUnit constant has a case, so this branch runs only for an unexpected enum
        // value.
        throw new AssertionError();
    }
    return builder.append(suffix).toString();
  }
}
