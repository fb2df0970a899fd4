package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the evaluator's string predicate lambdas (Kotlin Function2 objects over two strings). */
public final class StringFunctions {
    public static final Function2<Object, Object, Object> CONTAINS = (text, part) -> MultiHelper.ofBoolean(((String) text).contains((String) part));
    public static final Function2<Object, Object, Object> STARTS_WITH = (text, prefix) -> MultiHelper.ofBoolean(((String) text).startsWith((String) prefix));

    private StringFunctions() {
    }
}
