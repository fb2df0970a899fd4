package unnamed;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class fw2 {
    private fw2() {
    }

    /** Compose's materializeModifier (see CoreUtils). */
    public static vz1 K(zz0 composer, vz1 modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }

    /** Divider (see ComposeUi.divider). */
    public static void c(vz1 modifier, zz0 composer, int changed, int defaults) {
        ComposeUi.divider(modifier, composer, changed, defaults);
    }

    /** A section header above a group of rows. */
    public static void d(String title, vz1 modifier, zz0 composer, int changed, int defaults) {
        composer.emit("header", title, (defaults & 2) != 0 || modifier == null ? Modifiers.EMPTY : modifier);
    }

    /** Themed surface modifier (see ComposeUi.background). */
    public static vz1 H(vz1 modifier, Object shape, float elevation, zz0 composer, int changed) {
        return ComposeUi.background(modifier, shape, elevation, composer, changed);
    }

    /** kotlin's Result.throwOnFailure (same as ResultChecks.throwOnFailure). */
    public static void S(Object result) {
        ResultChecks.throwOnFailure(result);
    }

    /** Compose's awaitAllPointersUp: returns at once when no pointer is down, else waits on pass until none is. */
    public static Object f(uf3 scope, cj2 pass, kotlin.coroutines.Continuation<Object> continuation) {
        if (!uf3.anyPressed(scope.currentEvent)) {
            return kotlin.Unit.INSTANCE;
        }
        return scope.await(pass, continuation, event -> uf3.anyPressed(event) ? null : kotlin.Unit.INSTANCE);
    }
}
