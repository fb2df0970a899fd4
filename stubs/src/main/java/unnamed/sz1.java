package unnamed;

/** Stand-in: Modifier.Companion under its minified name (same object as EmptyModifier.INSTANCE). */
public class sz1 extends EmptyModifier {
    sz1() {
    }
}
