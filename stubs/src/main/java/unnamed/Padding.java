package unnamed;

/** Stand-in for Compose's PaddingValues (start, top, end, bottom in dp); as a modifier element it is padding(values). */
public class Padding implements UiModifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Padding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "padding(" + start + ", " + top + ", " + end + ", " + bottom + ")";
    }
}
