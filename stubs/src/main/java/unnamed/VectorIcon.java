package unnamed;

import java.util.List;

/** Stand-in: ImageVector under another name. */
public class VectorIcon extends ImageVector {
    VectorIcon(String name, float width, float height, float viewportWidth, float viewportHeight, List<List<Object>> paths,
            List<SolidBrush> fills) {
        super(name, width, height, viewportWidth, viewportHeight, paths, fills);
    }
}
