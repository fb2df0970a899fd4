/*
 * Sets a zero default and builds a boxed zero during class initialization.
 */
package unnamed;

public abstract class Defaults {
  public static final int defaultValue;

  static {
    defaultValue = 0;
    new BoxedIntValue(0);
  }
}
