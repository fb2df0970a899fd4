package unnamed;

/** Stand-in for the library type that i01 wraps. */
public interface m01 {
}
