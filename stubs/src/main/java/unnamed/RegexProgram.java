package unnamed;

import com.google.re2j.Matcher;
import com.google.re2j.Pattern;

/** Stand-in for RE2/J's internal RE2 program (match over a range, with capture offsets); com.google.re2j's Matcher does the work. */
public final class RegexProgram {
    public static final int UNANCHORED = 0;
    public static final int ANCHOR_START = 1;
    public static final int ANCHOR_BOTH = 2;

    final Pattern pattern;
    public final int captureCount;

    RegexProgram(Pattern pattern) {
        this.pattern = pattern;
        captureCount = pattern.groupCount();
    }

    /**
     * Matches text[start, end) per anchor and, on success, writes the first ngroup (start, end)
     * offset pairs into groups (-1 for a group that did not take part).
     */
    public boolean match(RegexInput input, int start, int end, int anchor, int[] groups, int ngroup) {
        Matcher matcher = pattern.matcher(input.text.subSequence(start, end));
        boolean found = anchor == ANCHOR_BOTH ? matcher.matches() : anchor == ANCHOR_START ? matcher.lookingAt() : matcher.find();
        for (int i = 0; found && i < ngroup && i <= captureCount; i++) {
            groups[2 * i] = matcher.start(i) < 0 ? -1 : matcher.start(i) + start;
            groups[2 * i + 1] = matcher.end(i) < 0 ? -1 : matcher.end(i) + start;
        }
        return found;
    }
}
