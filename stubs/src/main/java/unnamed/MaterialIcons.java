package unnamed;

/** Stand-in for material-icons getters: each icon is built once from its Material path data and cached. */
public final class MaterialIcons {
    private static fa1 arrowBack;
    private static fa1 send;
    private static fa1 info;
    private static fa1 lock;

    private MaterialIcons() {
    }

    private static fa1 icon(String name, VectorPathBuilder path) {
        ea1 builder = new ea1(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        ea1.a(builder, path.nodes, new v93(kw.b));
        return builder.b();
    }

    /** AutoMirrored.Outlined.ArrowBack. */
    public static synchronized fa1 arrowBack() {
        if (arrowBack == null) {
            VectorPathBuilder p = new VectorPathBuilder((byte) 0);
            p.moveTo(20.0F, 11.0F);
            p.horizontalLineTo(7.83F);
            p.relativeLineTo(5.59F, -5.59F);
            p.lineTo(12.0F, 4.0F);
            p.relativeLineTo(-8.0F, 8.0F);
            p.relativeLineTo(8.0F, 8.0F);
            p.relativeLineTo(1.41F, -1.41F);
            p.lineTo(7.83F, 13.0F);
            p.horizontalLineTo(20.0F);
            p.relativeVerticalLineTo(-2.0F);
            p.close();
            arrowBack = icon("AutoMirrored.Outlined.ArrowBack", p);
        }
        return arrowBack;
    }

    /** Outlined.Send. */
    public static synchronized fa1 send() {
        if (send == null) {
            VectorPathBuilder p = new VectorPathBuilder((byte) 0);
            p.moveTo(4.01F, 6.03F);
            p.relativeLineTo(7.51F, 3.22F);
            p.relativeLineTo(-7.52F, -1.0F);
            p.relativeLineTo(0.01F, -2.22F);
            p.moveTo(11.51F, 14.75F);
            p.lineTo(4.0F, 17.97F);
            p.relativeVerticalLineTo(-2.22F);
            p.relativeLineTo(7.51F, -1.0F);
            p.moveTo(2.01F, 3.0F);
            p.lineTo(2.0F, 10.0F);
            p.relativeLineTo(15.0F, 2.0F);
            p.relativeLineTo(-15.0F, 2.0F);
            p.relativeLineTo(0.01F, 7.0F);
            p.lineTo(23.0F, 12.0F);
            p.lineTo(2.01F, 3.0F);
            p.close();
            send = icon("Outlined.Send", p);
        }
        return send;
    }

    /** Outlined.Info. */
    public static synchronized fa1 info() {
        if (info == null) {
            VectorPathBuilder p = new VectorPathBuilder((byte) 0);
            p.moveTo(11.0F, 7.0F);
            p.relativeHorizontalLineTo(2.0F);
            p.relativeVerticalLineTo(2.0F);
            p.relativeHorizontalLineTo(-2.0F);
            p.close();
            p.moveTo(11.0F, 11.0F);
            p.relativeHorizontalLineTo(2.0F);
            p.relativeVerticalLineTo(6.0F);
            p.relativeHorizontalLineTo(-2.0F);
            p.close();
            p.moveTo(12.0F, 2.0F);
            p.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            p.relativeReflectiveCurveTo(4.48F, 10.0F, 10.0F, 10.0F);
            p.relativeReflectiveCurveTo(10.0F, -4.48F, 10.0F, -10.0F);
            p.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            p.close();
            p.moveTo(12.0F, 20.0F);
            p.relativeCurveTo(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
            p.relativeReflectiveCurveTo(3.59F, -8.0F, 8.0F, -8.0F);
            p.relativeReflectiveCurveTo(8.0F, 3.59F, 8.0F, 8.0F);
            p.relativeReflectiveCurveTo(-3.59F, 8.0F, -8.0F, 8.0F);
            p.close();
            info = icon("Outlined.Info", p);
        }
        return info;
    }

    /** Outlined.Lock. */
    public static synchronized fa1 lock() {
        if (lock == null) {
            VectorPathBuilder p = new VectorPathBuilder((byte) 0);
            p.moveTo(18.0F, 8.0F);
            p.relativeHorizontalLineTo(-1.0F);
            p.verticalLineTo(6.0F);
            p.relativeCurveTo(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
            p.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
            p.relativeVerticalLineTo(2.0F);
            p.horizontalLineTo(6.0F);
            p.relativeCurveTo(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            p.relativeVerticalLineTo(10.0F);
            p.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            p.relativeHorizontalLineTo(12.0F);
            p.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            p.verticalLineTo(10.0F);
            p.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            p.close();
            p.moveTo(9.0F, 6.0F);
            p.relativeCurveTo(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
            p.relativeReflectiveCurveTo(3.0F, 1.34F, 3.0F, 3.0F);
            p.relativeVerticalLineTo(2.0F);
            p.horizontalLineTo(9.0F);
            p.verticalLineTo(6.0F);
            p.close();
            p.moveTo(18.0F, 20.0F);
            p.horizontalLineTo(6.0F);
            p.verticalLineTo(10.0F);
            p.relativeHorizontalLineTo(12.0F);
            p.relativeVerticalLineTo(10.0F);
            p.close();
            p.moveTo(12.0F, 17.0F);
            p.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            p.relativeReflectiveCurveTo(-0.9F, -2.0F, -2.0F, -2.0F);
            p.relativeReflectiveCurveTo(-2.0F, 0.9F, -2.0F, 2.0F);
            p.relativeReflectiveCurveTo(0.9F, 2.0F, 2.0F, 2.0F);
            p.close();
            lock = icon("Outlined.Lock", p);
        }
        return lock;
    }
}
