package unnamed;

import kotlin.Unit;

/** Value-change handler of a text field: stores the typed text in its state. */
public final class wa implements oy0 {
    public final s22 state;
    public final byte kind;

    public wa(s22 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
