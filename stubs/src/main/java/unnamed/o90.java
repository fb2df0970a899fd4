package unnamed;

/**
 * Stand-in: a merged class of library statics from the minified build (R8 put unrelated functions
 * under one name); CallFactory extends it. Only the members callers use.
 */
public class o90 {
}
