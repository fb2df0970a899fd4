package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class ox1 {
    private ox1() {
    }

    /** Cache of the Outlined.ExpandMore icon AccountSecurityContent builds. */
    public static VectorIcon s;
}
