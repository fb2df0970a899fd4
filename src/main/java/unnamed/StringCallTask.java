/*
 * Task that runs a callable and returns its result as a String.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringCallTask extends ComputeTask {
  public final Callable callable;

  public StringCallTask(Callable callable) {
    super(((byte)0), null, null, false);
    this.callable = callable;
  }

  @Override
  public final String compute() {
    try {
      return (String)this.callable.call();
    }
    catch(Exception e) {
      // Any exception goes to reportFailure, and the task then yields null instead of throwing.
      reportFailure(e);
      return null;
    }
  }
}
