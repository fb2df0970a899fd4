package unnamed;

/** Stand-in for Compose's MutableState; a write that changes the value recomposes the screen. */
public interface MutableValue extends State {
    void setValue(Object value);
}
