package unnamed;

/** Stand-in: kotlin's Lambda base (its arity) under its minified name. */
public class sv extends kotlin.jvm.internal.Lambda<Object> {
    public sv(int arity) {
        super(arity);
    }
}
