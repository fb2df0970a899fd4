/*
 * Delegate wrapper that passes its delegate up unchanged.
 */
package unnamed;

public final class WrapperAdapter extends DelegateWrapper {
  public WrapperAdapter(WrappedDelegate delegate) {
    super(delegate);
  }
}
