package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's StringsKt.contains(CharSequence, CharSequence, ignoreCase). */
public final class TextContains {
    private TextContains() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
