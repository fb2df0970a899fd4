package unnamed;

/** Stand-in for Compose's Arrangement (Horizontal or Vertical): how a row or column places its children. */
public class VerticalArrangement {
    public final String name;

    public VerticalArrangement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
