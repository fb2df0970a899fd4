package unnamed;

/** Stand-in for RE2/J's MatcherInput over UTF-16 text. */
public final class RegexInput {
    public CharSequence text;
}
