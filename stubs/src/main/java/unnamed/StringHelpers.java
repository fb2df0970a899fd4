package unnamed;

/** Stand-in: R8's outlined string building (append two parts, then toString). */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
