/*
 * Node that can attach to pointer events and cancel all its work.
 */
package unnamed;

public interface Subscription extends DelegatableNode {
  abstract void cancelAll();

  public abstract void attach(PointerEvent scope, PointerEventPass callback);
}
