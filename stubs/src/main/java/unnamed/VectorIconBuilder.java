package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's ImageVector.Builder: collects filled paths, then builds the icon. */
public class VectorIconBuilder {
    private final String name;
    private final float width;
    private final float height;
    private final float viewportWidth;
    private final float viewportHeight;
    private final List<List<Object>> paths = new ArrayList<>();
    private final List<SolidBrush> fills = new ArrayList<>();

    /** Sizes in dp; the tint, blend mode and mirroring are not drawn by the stand-in. */
    public VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    @SuppressWarnings("unchecked")
    public static void addPath(VectorIconBuilder builder, List nodes, SolidBrush fill) {
        builder.paths.add(new ArrayList<Object>(nodes));
        builder.fills.add(fill);
    }

    /**
     * This stub lets build be called again, and paths be added after it, whereas Compose's
     * ImageVector.Builder throws once it has been built.
     */
    public VectorIcon build() {
        return new VectorIcon(name, width, height, viewportWidth, viewportHeight, new ArrayList<>(paths), new ArrayList<>(fills));
    }
}
