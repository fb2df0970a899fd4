/*
 * A no-argument click callback that captures one list entry and forwards it to the list's
 * one-argument row handler. A row can then use a plain click slot.
 */
package unnamed;

import kotlin.Unit;

/** Click on a notification row: hands the row's entry to the list's click handler. */
public final class ClickLambda implements Function0Block {
    public final Function1Block onRowClick;
    public final NotificationEntry entry;
    public final byte kind;

    public ClickLambda(Function1Block onRowClick, NotificationEntry entry, byte kind) {
        this.onRowClick = onRowClick;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The row handler receives the entry captured when the row was composed, not one read at
        // click time.
        onRowClick.invoke(entry);
        return Unit.INSTANCE;
    }
}
