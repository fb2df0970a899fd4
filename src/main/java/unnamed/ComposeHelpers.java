/*
 * Static helpers used by the verify and home screens. Most of them delegate, as clip,
 * setCompositeKeyHash and sp do. NotificationItem composes one payment row into a "row" node and
 * closes it with end, and LabeledRow does the same for a "column" node. The row's text and badge
 * both come from the NotificationEntry alone, so the caller decides only whether the row is
 * selected and what a click does.
 */
package unnamed;

/** Compose helpers (clip, key hash, sp) and composables of the verify and home screens: a titled text block, a payment row. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Compose's Modifier.clip(shape). */
    public static UiModifier clip(UiModifier modifier, Object shape) {
        // The clip appears after whatever the modifier already holds, so clipping applies at that
        // position in the chain.
        return modifier.then(new ModifierElement("clip", shape));
    }

    /** Sets the composite key hash, then reconciles (see NodeHelpers). */
    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer composer2) {
        NodeHelpers.setCompositeKeyHash(hash, composer, setter, composer2);
    }

    /** Compose's Int.sp: a TextUnit packed as the sp unit type (bit 32) and the float's bits. */
    public static long sp(int value) {
        // The int is widened to a float before its bits are taken, so sp(15) carries the bits of
        // 15.0f in the low word and the unit flag in bit 32.
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /**
     * A payment row: title, amount (or the app's name) and text, with its delivery status as a
     * badge; a click hands it to onClick. The selected row also shows where it came from.
     */
    public static void NotificationItem(NotificationEntry entry, boolean selected, Function0Block onClick, UiModifier modifier,
            Composer composer, int changed, int defaults) {
        // Bit 8 of defaults means the caller omitted the modifier. Both that case and a null
        // modifier fall back to the empty one.
        UiModifier base = (defaults & 8) != 0 || modifier == null ? Modifiers.EMPTY : modifier;
        // The click handler is attached to the whole row, with the title as its label.
        UiNode row = composer.startNode("row", base.then(new Clickable(true, entry.title, null, onClick)));
        // The row's value marks the selected row, and the extra lines below appear for that row
        // only.
        row.value = selected ? "dipilih" : null;
        composer.emit("text", entry.title, null);
        // A row without an amount shows the source app's name in that slot. An amount of 12500
        // reads "Rp12.500".
        composer.emit("text", entry.amount == null ? entry.appName : Formatters.formatAmount(entry.amount), null);
        composer.emit("text", entry.text, null);
        if (selected) {
            composer.emit("text", "Dari " + entry.appName + " (" + entry.packageName + ")", null);
            composer.emit("text", "ID " + entry.eventId, null);
        }
        // Any status other than sent or failed, such as one still waiting, gets the warning tone
        // and the text "Menunggu".
        ButtonTone tone = entry.status == PaymentStatus.SENT ? ButtonTone.Success
                : entry.status == PaymentStatus.FAILED ? ButtonTone.Danger : ButtonTone.Warning;
        String status = entry.status == PaymentStatus.SENT ? "Terkirim" : entry.status == PaymentStatus.FAILED ? "Gagal" : "Menunggu";
        Widgets.badge(status, null, tone, null, null, composer, 0, 24);
        // Closes the row opened by startNode. Every node emitted above must fall between the two
        // calls to belong to this row.
        composer.end(true);
    }

    /** A title with a styled body text below it. */
    public static void LabeledRow(String title, Object body, UiModifier modifier, Composer composer, int changed, int defaults) {
        composer.startNode("column", modifier == null ? Modifiers.EMPTY : modifier);
        composer.emit("header", title, null);
        // String.valueOf turns a null body into the text "null" rather than failing.
        composer.emit("text", String.valueOf(body), null);
        composer.end(true);
    }
}
