package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambdaImpl: one remembered holder per key whose block is
 * replaced on every composition, so callers keep one instance and still run the newest captures.
 * It runs as a (composer, changed) or a (scope, composer, changed) body, in a group of its key.
 */
public final class ComposableLambda implements ComposableFunction, TwoArgFunction {
    private final int key;
    private Object block;

    private ComposableLambda(int key) {
        this.key = key;
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object held = composer.rememberedValue();
        if (!(held instanceof ComposableLambda)) {
            held = new ComposableLambda(key);
            composer.updateRememberedValue(held);
        }
        composer.end(false);
        ((ComposableLambda) held).block = block;
        return (ComposableLambda) held;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        // Runs inside a replace group with no restart scope, unlike Compose's
        // ComposableLambdaImpl, which opens a restart group under its key and can recompose alone.
        Object result = ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        ((Composer) composer).end(false);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed);
        ((Composer) composer).end(false);
        return result;
    }
}
