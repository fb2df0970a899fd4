package unnamed;

import kotlin.Unit;

/** Click handler that flips a boolean state (expand/collapse a row). */
public final class ua implements my0 {
    public final MutableValue state;
    public final byte kind;

    public ua(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
