/*
 * Emits a banner node holding the tone as its value, with the title and message as two text
 * children, then closes it.
 */
package unnamed;

/** A banner with a title and message in a tone's colours (the tone shows as the node's value). */
public final class AlertBanner {
    private AlertBanner() {
    }

    public static void show(int changed, Composer composer, ButtonTone tone, UiModifier modifier, String title, String message) {
        // A null modifier becomes Modifiers.EMPTY; changed is not read.
        UiNode banner = composer.startNode("banner", modifier == null ? Modifiers.EMPTY : modifier);
        banner.value = tone;
        composer.emit("text", title, null);
        composer.emit("text", message, null);
        composer.end(true);
    }
}
