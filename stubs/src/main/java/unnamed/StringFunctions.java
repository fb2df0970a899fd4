package unnamed;

/** Stand-in for the evaluator's string predicate lambdas (Kotlin Function2 objects over two strings). */
public final class StringFunctions {
    public static final cz0 CONTAINS = (text, part) -> MultiHelper.ofBoolean(((String) text).contains((String) part));
    public static final cz0 STARTS_WITH = (text, prefix) -> MultiHelper.ofBoolean(((String) text).startsWith((String) prefix));

    private StringFunctions() {
    }
}
