/*
 * UpdateLambda passes Dot for the chip of a linked sign-in row.
 */
package unnamed;

/** How a status chip is drawn: plain text, or with a coloured dot before it. */
public enum StatusStyle {
    Plain, Dot
}
