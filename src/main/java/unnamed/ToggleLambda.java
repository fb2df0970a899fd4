/*
 * Each call reads the Boolean held in the state and writes its negation. The state must already
 * hold a non-null Boolean, or the unboxing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click handler that flips a boolean state (expand/collapse a row). */
public final class ToggleLambda implements Function0<Object> {
    public final MutableValue state;
    public final byte kind;

    public ToggleLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
