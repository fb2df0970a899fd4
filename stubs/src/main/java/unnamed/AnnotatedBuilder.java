package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's AnnotatedString.Builder: append text, push and pop span styles. */
public final class AnnotatedBuilder {
    private final StringBuilder text = new StringBuilder();
    private final List<Object[]> spans = new ArrayList<>();

    public void append(String part) {
        text.append(part);
    }

    /** Starts a styled range at the current end; returns its index for pop. */
    public int pushStyle(TextSpanStyle style) {
        spans.add(new Object[] {style, text.length(), -1});
        return spans.size() - 1;
    }

    /** Ends the range at index and every range pushed after it that is still open. */
    public void pop(int index) {
        // An index at or past the number of pushed ranges does nothing in this stub, whereas
        // Compose's Builder.pop(index) throws for it.
        for (int i = index; i < spans.size(); i++) {
            if ((Integer) spans.get(i)[2] < 0) {
                spans.get(i)[2] = text.length();
            }
        }
    }

    public StyledText toAnnotatedString() {
        List<Object[]> done = new ArrayList<>();
        for (Object[] span : spans) {
            done.add(new Object[] {span[0], span[1], (Integer) span[2] < 0 ? text.length() : span[2]});
        }
        return new StyledText(text.toString(), done);
    }
}
