package unnamed;

/** Stand-in for a library's exception that carries another failure (thrown as it is by MultiHelper.throwUnchecked). */
public class ThrowableWrapper extends Exception {
    public ThrowableWrapper(Throwable cause) {
        super(cause);
    }
}
