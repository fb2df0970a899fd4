// Stand-in: kotlin and kotlinx type names that only the Kotlin files use, as typealiases.
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias ContinuationStep = kotlin.coroutines.Continuation<Any?>
typealias TaskContext = kotlin.coroutines.CoroutineContext
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
