package unnamed;

/** Stand-in for a library type ContentHandler names (its identity is hidden by the minified build). */
public interface SizeTracker {
}
