// Stand-in: kotlin and kotlinx type names that only the Kotlin files use, as typealiases.
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
