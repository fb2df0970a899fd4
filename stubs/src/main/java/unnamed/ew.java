package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class ew {
    private ew() {
    }

    /** kotlin's Collection.plus(Iterable): a new list of both in order. */
    public static java.util.ArrayList w0(java.util.Collection first, Iterable second) {
        java.util.ArrayList all = new java.util.ArrayList(first);
        for (Object element : second) {
            all.add(element);
        }
        return all;
    }
}
