package unnamed;

/** Stand-in: NodeUpdater under another name, plus the caches of the icons the screens build once. */
public final class ComposeNodes extends NodeUpdater {
    public static VectorIcon cachedReportIcon;
    public static VectorIcon cachedScheduleIcon;
    public static VectorIcon cachedExpandMoreIcon;

    private ComposeNodes() {
    }

    public static void applyPending(Composer composer) {
        markUpdated(composer);
    }
}
