package unnamed;

/** Stand-in for a library callback that rethrows a wrapped failure. */
public interface Callback {
    Object throwUnchecked(ThrowableWrapper throwableWrapper);
}
