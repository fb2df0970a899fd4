package unnamed;

/** Stand-in for Compose's PointerEvent (the stand-in has no pointer input). */
public interface PointerEvent {
}
