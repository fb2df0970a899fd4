package unnamed;

import com.google.android.gms.common.logging.Logger;

/** Stand-in name for play-services-basement's Logger (the real class). */
public final class n81 extends Logger {
    public n81(String tag, String[] categories) {
        super(tag, categories);
    }
}
