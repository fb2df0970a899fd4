package unnamed;

/** Stand-in for Firestore's likeToRegex: a SQL LIKE pattern as a regular expression. */
public final class PatternConverter {
    private PatternConverter() {
    }

    /** % is any run, _ any one character, a backslash makes the next character literal. */
    public static String toRegex(String like) {
        StringBuilder regex = new StringBuilder();
        boolean escaped = false;
        for (int i = 0; i < like.length(); i++) {
            char c = like.charAt(i);
            if (escaped) {
                escaped = false;
                appendLiteral(regex, c);
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                appendLiteral(regex, c);
            }
        }
        if (escaped) {
            throw new IllegalArgumentException("LIKE pattern ends in backslash");
        }
        return regex.toString();
    }

    private static void appendLiteral(StringBuilder regex, char c) {
        if (".*?+^$|()[]{}\\".indexOf(c) >= 0) {
            regex.append('\\');
        }
        regex.append(c);
    }
}
