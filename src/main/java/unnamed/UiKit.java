/*
 * Static helpers that forward padding calls to Paddings and build button and text-field nodes on a
 * Composer, each between startNode and end(true). Both node builders read a defaults bit mask, in
 * which a set bit means the matching argument was left out and its default applies. Only some of
 * these bits are read here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's UI kit: its button (LayoutHelpers.button is the same button), its text field and the
 * padding modifiers used around them.
 */
public final class UiKit {
    private UiKit() {
    }

    /** Modifier.padding(all) (see Paddings). */
    public static UiModifier padding(UiModifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom) with defaults (mask bits 0-3). */
    public static UiModifier paddingDefault(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        // Always passes 0 as the mask.
        return Paddings.paddingAxes(modifier, horizontal, vertical, 0);
    }

    /**
     * A button showing label; a click runs onClick unless it is disabled or loading (a loading
     * button shows a progress mark). defaults has bit i set when argument i was left out:
     * modifier (2), tone (3, Foreground), style (4, Filled), size (5, Md), enabled (6, true),
     * loading (7, false).
     */
    public static void button(String label, Function0 onClick, UiModifier modifier, ButtonTone tone, ButtonStyle style, ButtonSize size,
            boolean enabled, boolean loading, Object icon, Object shape, Composer composer, int changed, int defaults) {
        // Bit 2 (value 4) or a null modifier gives the empty modifier.
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = Modifiers.EMPTY;
        }
        // Bit 6 (64) forces enabled to true and bit 7 (128) forces loading to false, whatever was
        // passed. MiscUtils passes 1020, which sets bits 2 to 9, so its button is enabled and not
        // loading.
        if ((defaults & 64) != 0) {
            enabled = true;
        }
        if ((defaults & 128) != 0) {
            loading = false;
        }
        // The click is active only when enabled and not loading, so a loading button ignores
        // clicks even when it is enabled; the label also names the click.
        composer.startNode("button", modifier.then(new Clickable(enabled && !loading, label, null, onClick)));
        // The progress node is emitted before the text, so a loading button shows both.
        if (loading) {
            composer.emit("progress", null, null);
        }
        composer.emit("text", label, null);
        composer.end(true);
    }

    /**
     * The app's text field: label above the value, an optional supporting line below it. A
     * password field shows dots. onIme runs on the keyboard action (here: a click on the field).
     * defaults has bit i set when argument i was left out (5 supporting, 7 password, 10 onIme).
     */
    public static void textField(String value, Function1 onValueChange, UiModifier modifier, String label, Object placeholder, String supporting,
            Object leadingIcon, boolean password, int keyboardType, int imeAction, Function0 onIme, Object trailingIcon, Object visual,
            Composer composer, int changed, int changed1, int defaults) {
        // password takes effect only while bit 7 (128) is clear; defaults 128 with password true
        // still shows the plain text.
        boolean masked = (defaults & 128) == 0 && password;
        UiNode field = composer.startNode("textfield", modifier == null ? Modifiers.EMPTY : modifier);
        field.label = label;
        // Shows one bullet per UTF-16 unit: a 7-character value shows 7 bullets, and a character
        // outside the basic plane shows two. The value must not be null when masked.
        field.value = masked ? "\u2022".repeat(value.length()) : value;
        field.onValueChange = onValueChange;
        // onIme becomes the node's click handler only when bit 10 (1024) is clear and onIme is
        // non-null; otherwise the field has no click handler.
        if ((defaults & 1024) == 0 && onIme != null) {
            field.onClick = onIme;
        }
        // Bit 5 (32) or a null supporting text leaves out the line below the field.
        if ((defaults & 32) == 0 && supporting != null) {
            composer.emit("text", supporting, null);
        }
        composer.end(true);
    }
}
