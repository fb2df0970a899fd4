package unnamed;

/**
 * Stand-in for the material-icons getters whose art the code does not carry (info, lock, send,
 * arrowBack): the art is missing, so each is a plain placeholder, one solid shape under
 * the icon's name, built once and cached.
 */
public final class MaterialIcons {
    private static VectorIcon arrowBack;
    private static VectorIcon send;
    private static VectorIcon info;
    private static VectorIcon lock;

    private MaterialIcons() {
    }

    /** One filled polygon through the given points of a 24x24 viewport. */
    private static VectorIcon icon(String name, float... points) {
        VectorPathBuilder path = new VectorPathBuilder((byte) 0);
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        VectorIconBuilder builder = new VectorIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        VectorIconBuilder.addPath(builder, path.nodes, new SolidBrush(ColorValues.BLACK));
        return builder.build();
    }

    /** A triangle pointing left. */
    public static synchronized VectorIcon arrowBack() {
        if (arrowBack == null) {
            arrowBack = icon("AutoMirrored.Outlined.ArrowBack", 4.0F, 12.0F, 20.0F, 4.0F, 20.0F, 20.0F);
        }
        return arrowBack;
    }

    /** A triangle pointing right. */
    public static synchronized VectorIcon send() {
        if (send == null) {
            send = icon("Outlined.Send", 4.0F, 4.0F, 20.0F, 12.0F, 4.0F, 20.0F);
        }
        return send;
    }

    /** A diamond. */
    public static synchronized VectorIcon info() {
        if (info == null) {
            info = icon("Outlined.Info", 12.0F, 2.0F, 22.0F, 12.0F, 12.0F, 22.0F, 2.0F, 12.0F);
        }
        return info;
    }

    /** A square. */
    public static synchronized VectorIcon lock() {
        if (lock == null) {
            lock = icon("Outlined.Lock", 5.0F, 5.0F, 19.0F, 5.0F, 19.0F, 19.0F, 5.0F, 19.0F);
        }
        return lock;
    }
}
