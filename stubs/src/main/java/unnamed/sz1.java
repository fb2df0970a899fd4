package unnamed;

/** Stand-in: Modifier.Companion under its minified name (same object as EmptyModifier.INSTANCE). */
public class sz1 extends EmptyModifier {
    public static final sz1 b = (sz1) EmptyModifier.INSTANCE;

    sz1() {
    }
}
