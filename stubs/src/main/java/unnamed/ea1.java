package unnamed;

import java.util.List;

/** Stand-in: VectorIconBuilder under its minified name (a addPath, b build). */
public final class ea1 extends VectorIconBuilder {
    public ea1(String name, float width, float height, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode,
            boolean autoMirror, int mask) {
        super(name, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask);
    }

    public static void a(ea1 builder, List nodes, v93 fill) {
        addPath(builder, nodes, fill);
    }

    public fa1 b() {
        return (fa1) build();
    }
}
