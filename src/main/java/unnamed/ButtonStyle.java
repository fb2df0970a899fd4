/*
 * The two ways UiKit buttons are drawn.
 */
package unnamed;

/** How a button is drawn: filled with its tone, or flat (text only). */
public enum ButtonStyle {
    Filled, Flat
}
