package unnamed;

/** Stand-in for Compose's MutableRect (left a, top b, right c, bottom d). */
public final class dd1 {
    public float a;
    public float b;
    public float c;
    public float d;

    public dd1(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
