package unnamed;

/** Stand-in for Guava's CharMatcher.whitespace() (Unicode White_Space). */
public final class CharFilter {
    public static final CharFilter WHITESPACE = new CharFilter();

    private CharFilter() {
    }

    public boolean matches(char c) {
        return c <= ' ' ? c == ' ' || (c >= '\t' && c <= '\r')
                : c == '\u0085' || c == '\u00a0' || c == '\u1680' || (c >= '\u2000' && c <= '\u200a')
                        || c == '\u2028' || c == '\u2029' || c == '\u202f' || c == '\u205f' || c == '\u3000';
    }
}
