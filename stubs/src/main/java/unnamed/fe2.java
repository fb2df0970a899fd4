package unnamed;

/**
 * Stand-in: VectorPathBuilder (Compose's PathBuilder) under its minified names: a close, b curveTo,
 * c relative curveTo, f lineTo, g relative lineTo, h moveTo, i reflectiveCurveTo, j relative
 * reflectiveCurveTo, l relative verticalLineTo; field a is the node list.
 */
public final class fe2 extends VectorPathBuilder {
    public final java.util.ArrayList a = nodes;

    public fe2(byte b) {
        super(b);
    }

    public void a() {
        close();
    }

    public void b(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        relativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void f(float x, float y) {
        lineTo(x, y);
    }

    public void g(float dx, float dy) {
        relativeLineTo(dx, dy);
    }

    public void h(float x, float y) {
        moveTo(x, y);
    }

    public void i(float x1, float y1, float x2, float y2) {
        reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void j(float dx1, float dy1, float dx2, float dy2) {
        relativeReflectiveCurveTo(dx1, dy1, dx2, dy2);
    }

    public void l(float dy) {
        relativeVerticalLineTo(dy);
    }
}
