/*
 * Supplies the modifier that makes buttons in one row share its width evenly.
 */
package unnamed;

/** Shared modifier of buttons that split a row evenly (weight 1 with fill). */
public final class ButtonSizes {
    private ButtonSizes() {
    }

    public static UiModifier defaultSize() {
        // Returns a new modifier on each call. With equal weights of 1 and fill on, two buttons in
        // a row each get half its width.
        return new WeightModifier(1.0F, true);
    }
}
