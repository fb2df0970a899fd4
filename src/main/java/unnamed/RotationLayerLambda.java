/*
 * Sets a View's rotation from a State that is read at each call, so whichever angle the state
 * holds when the block runs is applied. The state must hold a Number and the argument must be a
 * View, or the casts throw.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Graphics-layer block of the expand chevron: turns the layer (the view drawing the icon) by the
 * angle its state holds (0 closed, 180 open).
 */
public final class RotationLayerLambda implements Function1<Object, Object> {
    public final State rotation;
    public final byte kind;

    public RotationLayerLambda(State rotation, byte kind) {
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((View) layer).setRotation(((Number) rotation.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
