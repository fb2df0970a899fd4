/*
 * Describes rounded-corner shapes, either by a dp radius or as fully round.
 */
package unnamed;

/** A shape with rounded corners: a radius in dp, or a fully round shape. */
public class CornerShape {
    public final float radius;
    public final boolean round;

    public CornerShape(float radius, boolean round) {
        this.radius = radius;
        this.round = round;
    }

    @Override
    public String toString() {
        // When round is true the radius is ignored, and the text names the shape after its Compose
        // counterpart.
        return round ? "CircleShape" : "RoundedCornerShape(" + radius + "dp)";
    }
}
