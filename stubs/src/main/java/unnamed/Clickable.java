package unnamed;

/** Stand-in for Compose's clickable modifier element: its label, enabled flag and handler. */
public final class Clickable implements UiModifier {
    public final boolean enabled;
    public final String label;
    public final Object role;
    public final Object onClick;

    public Clickable(boolean enabled, String label, Object role, Object onClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    static Clickable of(UiModifier modifier) {
        if (modifier == null) {
            return null;
        }
        for (UiModifier element : modifier.elements()) {
            if (element instanceof Clickable) {
                return (Clickable) element;
            }
        }
        return null;
    }
}
