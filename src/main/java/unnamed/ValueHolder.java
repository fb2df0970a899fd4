/*
 * Interface that exposes a single stored value through getValue.
 */
package unnamed;

public interface ValueHolder extends ValueHolderBase {
  public abstract Object getValue();
}
