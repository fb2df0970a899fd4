package unnamed;

/** Stand-in for Compose's MeasurePolicy: only names the kind of layout (row, column, box). */
public class MeasurePolicy {
    public final String kind;

    public MeasurePolicy(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}
