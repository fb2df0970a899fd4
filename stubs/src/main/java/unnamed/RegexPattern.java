package unnamed;

import com.google.re2j.Pattern;

/** Stand-in for RE2/J's Pattern as the evaluator reaches it; com.google.re2j does the matching. */
public final class RegexPattern {
    /** RE2/J's compiled program (its private re2 field). */
    public final RegexProgram program;

    private RegexPattern(Pattern pattern) {
        program = new RegexProgram(pattern);
    }

    /** Throws com.google.re2j.PatternSyntaxException for a bad pattern. */
    public static RegexPattern compile(String regex) {
        return new RegexPattern(Pattern.compile(regex));
    }

    /** True if the whole input matches. */
    public boolean matches(String input) {
        return program.pattern.matches(input);
    }
}
