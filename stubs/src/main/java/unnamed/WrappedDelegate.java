package unnamed;

/** Stand-in for the library type that DelegateWrapper wraps. */
public interface WrappedDelegate {
}
