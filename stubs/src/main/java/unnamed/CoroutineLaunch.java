package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Stand-in: kotlinx's withContext under the copies' readable name (y24.j0 is the same call). */
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object runInContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
