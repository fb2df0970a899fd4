package unnamed;

/** Stand-in: NodeUpdater under another name, plus the cache of the Outlined.ReportGmailerrorred icon. */
public final class ComposeNodes extends NodeUpdater {
    public static VectorIcon cachedReportIcon;

    private ComposeNodes() {
    }

    public static void applyPending(Composer composer) {
        markUpdated(composer);
    }
}
