package unnamed;

import java.util.List;

/** Stand-in for Compose's AnnotatedString: the plain text and its styled ranges. */
public final class StyledText {
    public final String text;
    /** Each range is {TextSpanStyle style, Integer start, Integer end}. */
    public final List<Object[]> spans;

    StyledText(String text, List<Object[]> spans) {
        this.text = text;
        this.spans = spans;
    }

    @Override
    public String toString() {
        return text;
    }
}
