package unnamed;

import java.util.List;

/** Stand-in for Compose's ImageVector: a named vector icon, its size and its filled paths. */
public class ImageVector {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    /** The path node lists, in drawing order; fills holds each one's brush. */
    public final List<List<Object>> paths;
    public final List<SolidBrush> fills;

    ImageVector(String name, float width, float height, float viewportWidth, float viewportHeight, List<List<Object>> paths,
            List<SolidBrush> fills) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.paths = paths;
        this.fills = fills;
    }

    @Override
    public String toString() {
        return name;
    }
}
