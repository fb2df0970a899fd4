package unnamed;

import kotlin.Unit;

/** Stand-in: holds kotlin's Unit under a minified name. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
