/*
 * Passes a tapped day index from the chart to WeekState as the selection.
 */
package unnamed;

import kotlin.Unit;

/** Tap on a day of the weekly chart: selects that day's index. */
public final class WeekSelectLambda implements Function1Block {
    public final WeekState week;
    public final byte kind;

    public WeekSelectLambda(WeekState week, byte kind) {
        this.week = week;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // The argument must be an Integer; a null or another type throws on the cast or on
        // unboxing.
        week.select((Integer) index);
        return Unit.INSTANCE;
    }
}
