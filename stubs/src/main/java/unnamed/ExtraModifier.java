package unnamed;

/** Stand-in for material3's minimumInteractiveComponentSize element (at least 48dp to touch). */
public class ExtraModifier extends ModifierElement {
    public ExtraModifier() {
        super("minimumInteractiveComponentSize", 48.0F);
    }
}
