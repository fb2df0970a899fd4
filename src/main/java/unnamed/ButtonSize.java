/*
 * The three button heights that LayoutHelpers.button passes on to UiKit.button.
 */
package unnamed;

/** Button heights. */
public enum ButtonSize {
    Sm, Md, Lg
}
