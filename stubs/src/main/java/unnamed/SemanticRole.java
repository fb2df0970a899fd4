package unnamed;

/** Stand-in for Compose's boxed semantics Role (0 Button, 1 Checkbox, 2 Switch, ...). */
public final class SemanticRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }
}
