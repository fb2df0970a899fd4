package unnamed;

/** Stand-in for a library's wrapper base: it holds the wrapped delegate. */
public class DelegateWrapper {
    public final WrappedDelegate delegate;

    public DelegateWrapper(WrappedDelegate delegate) {
        this.delegate = delegate;
    }
}
