package unnamed;

/** Stand-in for a library's wrapper base: it holds the wrapped delegate. */
public class i01 {
    public final m01 delegate;

    public i01(m01 delegate) {
        this.delegate = delegate;
    }
}
