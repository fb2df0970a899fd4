package unnamed;

/** Stand-in for the library type of a delayed action's payload. */
public interface ActionPayload {
}
