/*
 * Helper emitters that add nodes to a Composer. Leaf widgets use emit, containers pair startNode
 * with end, and properties such as value, label and onValueChange are set on the returned node.
 */
package unnamed;

/** Small widgets: badges (status chips) and switch rows. */
public final class Widgets {
    private Widgets() {
    }

    /** Compose's rememberComposableLambda (see ComposableLambda). */
    public static Object rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambda.remember(key, block, composer);
    }

    /**
     * A short text in its tone's colours (the tone shows as the node's value). defaults bits 2-4:
     * tone (Default), style, icon left out.
     */
    public static void badge(String text, UiModifier modifier, ButtonTone tone, Object style, Object icon, Composer composer,
            int changed, int defaults) {
        UiNode badge = composer.emit("badge", text, modifier == null ? Modifiers.EMPTY : modifier);
        // Bit 4 of defaults means the tone was not passed, so it falls back to Default, just as a
        // null tone does. For example, defaults 4 with Danger still gives Default.
        badge.value = (defaults & 4) != 0 || tone == null ? ButtonTone.Default : tone;
    }

    /** A title and subtitle with a switch at the end; toggling it hands the new value to onChange. */
    public static void switchRow(String title, String subtitle, boolean checked, Function1Block onChange, Composer composer, int changed) {
        UiNode row = composer.startNode("row", Modifiers.EMPTY);
        // The title doubles as the row's label.
        row.label = title;
        composer.startNode("column", Modifiers.EMPTY);
        composer.emit("text", title, null);
        composer.emit("text", subtitle, null);
        composer.end(true);
        UiNode toggle = composer.emit("switch", null, null);
        toggle.value = checked;
        // onChange is stored on the switch node, which is where a toggle hands over its new value.
        toggle.onValueChange = onChange;
        composer.end(true);
    }

    /**
     * One line of a status group's details: whether it is fine (icon), its title and its value.
     */
    public static void statusDetailRow(StatusDetail row, Composer composer, int changed) {
        composer.startNode("row", Modifiers.EMPTY);
        // The icon has no image here; its label alone tells a fine row from one that needs
        // checking.
        composer.emit("icon", null, null).label = row.ok ? "Beres" : "Perlu dicek";
        composer.emit("text", row.title, null);
        composer.emit("text", row.value, null);
        composer.end(true);
    }

    /** A notice card: a title and its message. */
    public static void notice(String title, String message, Composer composer, int changed) {
        composer.startNode("notice", Modifiers.EMPTY);
        // A fixed Info label marks the card's icon.
        composer.emit("icon", null, null).label = "Info";
        composer.emit("text", title, null);
        composer.emit("text", message, null);
        composer.end(true);
    }
}
