package unnamed;

import java.util.List;

/** Stand-in: ImageVector under its minified name; every icon object is one of these. */
public final class fa1 extends VectorIcon {
    fa1(String name, float width, float height, float viewportWidth, float viewportHeight, List<List<Object>> paths,
            List<SolidBrush> fills) {
        super(name, width, height, viewportWidth, viewportHeight, paths, fills);
    }
}
