package unnamed;

/** Stand-in for WorkManager's WorkConstraintsTracker log tag ("WM-" + class name, cut to 23 characters). */
public final class LogTags {
    public static final String tag = "WM-WorkConstraintsTrack";

    private LogTags() {
    }
}
