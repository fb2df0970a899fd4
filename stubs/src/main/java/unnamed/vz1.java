package unnamed;

/** Stand-in: Compose's Modifier under its minified name; d is then. */
public interface vz1 extends UiModifier {
    default vz1 d(vz1 other) {
        return then(other);
    }
}
