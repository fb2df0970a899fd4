package unnamed;

/** Stand-in: a material icon getter under its minified name (see MaterialIcons). */
public final class a74 {
    private a74() {
    }

    public static fa1 A() {
        return MaterialIcons.send();
    }
}
