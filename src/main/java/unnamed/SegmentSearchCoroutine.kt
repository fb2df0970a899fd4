/*
 * Lazily yields the elements of source in link order, one per resume, into a sequence-style scope.
 * The first call takes its start index and link words from source.b; each step writes the current
 * index into collector.b, yields source.b.b at that index, saves the index, link array, source and
 * collector in fields, and suspends. A later resume restores those fields and continues from the
 * saved next index.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SegmentSearchCoroutine(
    val source: MutableOrderedSetWrapper,
    val collector: MutableOrderedSetIterator,
    continuation: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    var index = 0
    /**
     * These fields carry the walk across each suspension; started tells invokeSuspend whether to
     * restore them or to read fresh values from source.
     */
    var offsets: LongArray? = null
    var cursor: MutableOrderedSetWrapper? = null
    var sink: MutableOrderedSetIterator? = null
    var receiver: Any? = null
    var started = false

    override fun create(
        value: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Any?> {
        val coroutine = SegmentSearchCoroutine(source, collector, completion)
        coroutine.receiver = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as SegmentSearchCoroutine).invokeSuspend(Unit)
    }

    // Walks the linked entries from the head, yielding one element per resume.
    override fun invokeSuspend(result: Any?): Any? {
        val scope: SequenceYieldScope
        val segmentIndex: Int
        val segmentOffsets: LongArray
        val flow: MutableOrderedSetWrapper
        val emitter: MutableOrderedSetIterator
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            segmentIndex = index
            segmentOffsets = offsets!!
            flow = cursor!!
            emitter = sink!!
            scope = receiver as SequenceYieldScope
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = receiver as SequenceYieldScope
            flow = source
            val snapshot = source.b
            val list = snapshot.c
            segmentOffsets = list
            val max = snapshot.e
            segmentIndex = max
            emitter = collector
        }
        // Int.MAX_VALUE ends the walk, and it is exactly what a 31-bit field with every bit set
        // decodes to, so a link word holding that field marks the last element.
        if (segmentIndex != Int.MAX_VALUE) {
            // The next index is packed into bits 31..61 of the link word.
            val next = (segmentOffsets[segmentIndex] shr 31).and(0x7fffffffL).toInt()
            emitter.b = segmentIndex
            val value2 = flow.b.b[segmentIndex]
            receiver = scope
            sink = emitter
            cursor = flow
            offsets = segmentOffsets
            // index receives the next index, not the current one; for example, a link word of 5L
            // shl 31, that is 10737418240, gives 5, so the following resume yields element 5.
            index = next
            started = true
            // The value returned by scope.b is ignored and COROUTINE_SUSPENDED is always returned,
            // so every element costs one resume.
            scope.b(this, value2)
            return COROUTINE_SUSPENDED
        }
        // If the start index is already Int.MAX_VALUE, the walk finishes at once without yielding
        // anything.
        return Unit
    }
}
