/*
 * Static helpers that write nodes into a Composer. Each one opens a node with startNode, emits its
 * children and closes it with end(true), so every startNode here is paired with exactly one end.
 * mainScreen shows the state's message, the switch line and an optional button. weeklyChart adds
 * one clickable bar per DayTotal. asDispatcher wraps an Executor for coroutines.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;

/** Home screen pieces (the status card and the weekly chart) and a coroutine helper. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** kotlinx.coroutines' Executor.asCoroutineDispatcher(). */
    public static Object asDispatcher(java.util.concurrent.Executor executor) {
        // The dispatcher it returns runs coroutines on the given executor's threads.
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }

    /**
     * The home screen's status card: whether Tampi can record payments and whether it is on, with
     * a button (running onAction) when the user can fix something from here.
     */
    public static void mainScreen(ScreenState state, Boolean enabled, Function0Block onAction, Composer composer, int changed) {
        composer.startNode("card", Modifiers.EMPTY);
        composer.emit("text", state.message, null);
        // enabled is unboxed by the ternary, so it must not be null.
        composer.emit("text", enabled ? "Tampi aktif" : "Tampi sedang dijeda", null);
        // The mask 1020 sets bits 2 to 9, so button treats modifier, tone, style, size, enabled
        // and loading as left out; the button ends up enabled and not loading.
        if (state.action != null) {
            UiKit.button(state.action, onAction, null, null, null, null, true, false, null, null, composer, 0, 1020);
        }
        composer.end(true);
    }

    /**
     * One bar per day (text: the day, value: its amount); tapping a bar hands its index to
     * onSelect. The selected day's value is marked.
     */
    public static void weeklyChart(List dayTotals, int selectedIndex, LocalDate today, Function1Block onSelect, UiModifier modifier,
            Composer composer, int changed) {
        // A null modifier falls back to the empty modifier.
        composer.startNode("chart", modifier == null ? Modifiers.EMPTY : modifier);
        for (int i = 0; i < dayTotals.size(); i++) {
            DayTotal day = (DayTotal) dayTotals.get(i);
            String label = Formatters.formatDay(day.day, today);
            // i changes as the loop runs and cannot be captured, so each bar's click lambda
            // captures its own effectively final copy of the index.
            int index = i;
            UiNode bar = composer.emit("bar", label, Modifiers.EMPTY.then(new Clickable(true, label, null, (Function0Block) () -> onSelect.invoke(index))));
            // The value is set on the node after emit returns. With selectedIndex 2, the third bar
            // shows its formatted amount followed by " (dipilih)". A selectedIndex outside the
            // list, such as -1, marks no bar.
            bar.value = Formatters.formatAmount(day.amount) + (i == selectedIndex ? " (dipilih)" : "");
        }
        composer.end(true);
    }
}
