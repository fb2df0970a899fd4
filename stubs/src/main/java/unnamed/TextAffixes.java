package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's StringsKt.startsWith/endsWith(String, String, ignoreCase). */
public final class TextAffixes {
    private TextAffixes() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
