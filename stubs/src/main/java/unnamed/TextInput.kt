// Stand-in for compose-ui's platform text input plumbing: PlatformTextInputModifierNode, the owner
// view's textInputSession, requireOwner/requireLayoutNode and the interceptor composition local.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

/** PlatformTextInputModifierNode (a Modifier.Node, so [node] is itself), attached to an owner with its layout node's locals. */
open class TextInputNode {
    @JvmField
    val node: TextInputNode = this

    @JvmField
    var isAttached = false

    @JvmField
    var owner: NodeOwner? = null

    @JvmField
    var localMap: LocalMap? = null

    fun attach(owner: NodeOwner, localMap: LocalMap) {
        this.owner = owner
        this.localMap = localMap
        isAttached = true
    }
}

/** The suspend session block, `suspend PlatformTextInputSessionScope.() -> Nothing`. */
fun interface SessionBlock : TwoArgFunction

/** Compose's Owner. */
interface NodeOwner

/**
 * AndroidComposeView as text input owner: runs one session at a time, a new session cancelling the
 * previous one. A session runs its block with the session scope as receiver and then stays open
 * until it is cancelled; it never returns normally.
 */
class OwnerView : NodeOwner {
    private var current: Job? = null

    @Volatile
    @JvmField
    var sessions = 0

    fun textInputSession(block: TwoArgFunction, continuation: Continuation<Any?>): Any? =
        suspend { runSession(block) }.startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    private suspend fun runSession(block: TwoArgFunction): Nothing = coroutineScope {
        val job = coroutineContext[Job]!!
        synchronized(this@OwnerView) {
            current?.cancel()
            current = job
            sessions++
        }
        try {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
            awaitCancellation()
        } finally {
            synchronized(this@OwnerView) { if (current === job) current = null }
        }
    }
}

/** requireOwner / requireLayoutNode of a node; the node carries its layout node's locals. */
object NodeLookup {
    @JvmStatic
    fun requireOwner(node: TextInputNode): NodeOwner = checkNotNull(node.owner) { "This node does not have an owner." }

    @JvmStatic
    fun requireLayoutNode(node: TextInputNode): TextInputNode {
        check(node.isAttached) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }
        return node
    }
}

/** CompositionLocalMap.get. */
object LocalReader {
    @JvmStatic
    fun read(map: LocalMap, key: LocalKey): Any? = map.get(key)
}

/** staticCompositionLocalOf's key; the int is a merge id. */
class LocalKey(factory: DefaultFactory, @JvmField val id: Int) : CompositionLocalKey(factory)

/** A merged Function0 that gives null (the interceptor local's default). */
class DefaultFactory(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = null
}

/** The branch for an intercepted session, which this build does not support. */
object InterceptorSupport {
    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException("Text input session interceptors are not supported")
}
