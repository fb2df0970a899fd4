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
        badge.value = (defaults & 4) != 0 || tone == null ? ButtonTone.Default : tone;
    }

    /** A title and subtitle with a switch at the end; toggling it hands the new value to onChange. */
    public static void switchRow(String title, String subtitle, boolean checked, Function1Block onChange, Composer composer, int changed) {
        UiNode row = composer.startNode("row", Modifiers.EMPTY);
        row.label = title;
        composer.startNode("column", Modifiers.EMPTY);
        composer.emit("text", title, null);
        composer.emit("text", subtitle, null);
        composer.end(true);
        UiNode toggle = composer.emit("switch", null, null);
        toggle.value = checked;
        toggle.onValueChange = onChange;
        composer.end(true);
    }
}
