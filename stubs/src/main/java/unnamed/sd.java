package unnamed;

import android.graphics.Insets;

/** Stand-in for androidx.core's Insets.Api29Impl: the platform Insets (API 29). */
public final class sd {
    private sd() {
    }

    public static Insets i(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
