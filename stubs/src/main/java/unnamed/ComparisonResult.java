package unnamed;

/** Stand-in for the evaluator's comparison outcome; UNORDERED (NULL, NaN or mixed types) makes every ordering test false. */
public enum ComparisonResult {
    LESS,
    EQUAL,
    GREATER,
    UNORDERED
}
