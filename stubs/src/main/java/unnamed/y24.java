package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Stand-in: kotlinx's withContext under its minified name (see CoroutineLaunch). */
public final class y24 {
    private y24() {
    }

    @SuppressWarnings("rawtypes")
    public static Object j0(CoroutineContext context, Function2 block, Continuation continuation) {
        return CoroutineLaunch.runInContext(context, block, continuation);
    }
}
