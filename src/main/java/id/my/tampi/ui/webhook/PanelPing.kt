/*
 * Models the panel's JSON reply and serializes it by hand. Reply.serializer hands out
 * ReplySerializer, whose descriptor fixes the snake_case names and element indices 0 to 4.
 * deserialize and serialize both rely on those indices. Decoding starts each optional field at its
 * constructor default and requires only ok.
 */
package id.my.tampi.ui.webhook

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The panel's answer to a ping or event sent through it. */
object PanelPing {
    /**
     * Whether the user's server answered (ok, its HTTP status, how long it took), whether the
     * webhook is switched on, and the panel's error text. JSON keys are snake_case; only "ok" is
     * required.
     */
    class Reply(
        val ok: Boolean,
        val httpStatus: Int = 0,
        val elapsedMs: Long = 0,
        val webhookEnabled: Boolean = false,
        val error: String = "",
    ) {
        /**
         * Prints all five fields, with error as the raw text.
         */
        override fun toString() = "Reply(ok=$ok, httpStatus=$httpStatus, elapsedMs=$elapsedMs, webhookEnabled=$webhookEnabled, error=$error)"

        companion object {
            fun serializer(): KSerializer<Reply> = ReplySerializer
        }
    }

    /** Written by hand (the serialization compiler plugin is not used). */
    private object ReplySerializer : KSerializer<Reply> {
        /**
         * The element order here sets the indices used below; reordering one side without the
         * other mismatches fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("id.my.tampi.ui.webhook.PanelPing.Reply") {
            element<Boolean>("ok")
            element<Int>("http_status", isOptional = true)
            element<Long>("elapsed_ms", isOptional = true)
            element<Boolean>("webhook_enabled", isOptional = true)
            element<String>("error", isOptional = true)
        }

        /**
         * Reads elements in whatever order the input gives. An absent optional key keeps its
         * default: {"ok":true} yields httpStatus 0, elapsedMs 0 and webhookEnabled false.
         */
        override fun deserialize(decoder: Decoder): Reply = decoder.decodeStructure(descriptor) {
            var ok: Boolean? = null
            var status = 0
            var elapsed = 0L
            var enabled = false
            var error = ""
            while (true) {
                // An index outside 0 to 4 throws.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> ok = decodeBooleanElement(descriptor, 0)
                    1 -> status = decodeIntElement(descriptor, 1)
                    2 -> elapsed = decodeLongElement(descriptor, 2)
                    3 -> enabled = decodeBooleanElement(descriptor, 3)
                    4 -> error = decodeStringElement(descriptor, 4)
                    else -> throw SerializationException("Unknown element index $index")
                }
            }
            // A missing ok fails the whole decode rather than defaulting.
            Reply(ok ?: throw SerializationException("Field 'ok' is required for type with serial name '${descriptor.serialName}'"), status, elapsed, enabled, error)
        }

        /**
         * Always writes all five keys, including those still at their defaults.
         */
        override fun serialize(encoder: Encoder, value: Reply) = encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.ok)
            encodeIntElement(descriptor, 1, value.httpStatus)
            encodeLongElement(descriptor, 2, value.elapsedMs)
            encodeBooleanElement(descriptor, 3, value.webhookEnabled)
            encodeStringElement(descriptor, 4, value.error)
        }
    }
}
