/*
 * Stores each new text in the state as it arrives. The argument must be a String or null, or the
 * cast throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Value-change handler of a text field: stores the typed text in its state. */
public final class TextChangeLambda implements Function1<Object, Object> {
    public final MutableValue state;
    public final byte kind;

    public TextChangeLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
