package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A screen's coroutine scope under its minified name (see Session). */
public interface i50 extends CoroutineScope {
}
