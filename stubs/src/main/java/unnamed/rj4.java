package unnamed;

/** Stand-in for Tink's KeyStatus (c = ENABLED). */
public final class rj4 {
    public static final rj4 c = new rj4("ENABLED");
    public static final rj4 DISABLED = new rj4("DISABLED");
    public static final rj4 DESTROYED = new rj4("DESTROYED");

    private final String name;

    private rj4(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
