// Stand-in for Compose foundation's interaction types (MutableInteractionSource, PressInteraction)
// and the clickable node that owns the source.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * MutableInteractionSource: interactions go out through [interactions] (Compose keeps 16 in a
 * buffer, dropping the oldest; with no buffer an emit waits for every collector).
 */
class InteractionSource(buffer: Int = 16) {
    @JvmField
    val interactions = MutableSharedFlow<Any?>(
        extraBufferCapacity = buffer,
        onBufferOverflow = if (buffer > 0) BufferOverflow.DROP_OLDEST else BufferOverflow.SUSPEND,
    )

    /** The suspending emit, called with an explicit continuation. */
    fun emit(interaction: Any?, continuation: Continuation<Any?>): Any? =
        suspend { interactions.emit(interaction) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The clickable node: its interaction source may be absent. */
class PressableNode(@JvmField var interactionSource: InteractionSource?)

/** PressInteraction.Press at a packed position. */
class PressEvent(@JvmField val pressPosition: Long)

/** PressInteraction.Cancel of a press. */
class PressCancel(@JvmField val press: PressEvent)

/** PressInteraction.Release of a press. */
class PressRelease(@JvmField val press: PressEvent)
