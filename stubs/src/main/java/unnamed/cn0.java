package unnamed;

/**
 * Stand-in: a merged lambda class and static holder from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public class cn0 {
}
