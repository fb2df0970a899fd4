/*
 * Models a webhook message (event name, three id strings, an optional payment, an optional source
 * and a send time) and carries kotlinx.serialization serializers for it and its two nested
 * records, Payment and Source. Each $serializer builds one descriptor whose element order fixes
 * the indexes used by childSerializers, serialize and deserialize, and index i is also bit 1 << i
 * in a seenMask. deserialize reads elements in whatever order the decoder yields them, sets one
 * bit per element read, and passes the mask to a constructor that rejects missing required
 * elements and fills defaults for optional ones. serialize writes in index order and may skip
 * optional elements that still hold their defaults.
 */
package id.my.tampi.webhook;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.DataClassHashes;
import unnamed.GeneratedSerializerMarker;
import unnamed.ChildSerializers;

/**
 * Immutable payload: all fields are public final and set once, either by the seenMask constructor
 * used by deserialize or by the defaultsMask constructor used by WebhookPayloadFactory. equals,
 * hashCode and toString cover all eight fields.
 */
public final class WebhookPayload {
    /**
     * Its serializer() returns WebhookPayload.$serializer.INSTANCE, and the same class holds the
     * static buildPaymentReceived that creates payloads in code.
     */
    public static final WebhookPayloadFactory Companion = new WebhookPayloadFactory();
    public static final Lazy lazyTag17;
    public static final Lazy lazyTag18;
    /**
     * Element 0 (bit 1), defaulting to 1: the seenMask constructor substitutes 1 when the element
     * was absent, the defaultsMask constructor sets 1, and serialize leaves it out at 1 unless the
     * encoder asks for defaults.
     */
    public final int schemaVersion;
    public final String event;
    public final String eventId;
    public final String deviceId;
    public final String accountId;
    /**
     * Element 5 (bit 32), optional and nullable; null when absent from input, and a null value is
     * skipped by serialize unless defaults are requested.
     */
    public final Payment payment;
    /**
     * Element 6 (bit 64), handled the same way as payment.
     */
    public final Source source;
    /**
     * Element 7 (bit 128), required like event and the three ids.
     */
    public final String sentAt;

    static {
        // Lazily created values, selected by the tag passed to ChildSerializers
        lazyTag17 = LazyKt.lazy(new ChildSerializers((byte) 17));
        lazyTag18 = LazyKt.lazy(new ChildSerializers((byte) 18));
    }

    /**
     * Payment record written as element 5 of the payload, with elements amount, currency, payer
     * and rule_id. All four are required on input, though payer alone may carry null.
     */
    public static final class Payment {
        public static final PaymentSerializers Companion = new PaymentSerializers();
        public final long amount;
        public final String currency;
        /**
         * May be null: childSerializers wraps its serializer with getNullable and serialize writes
         * it through the nullable path.
         */
        public final String payer;
        public final String ruleId;

        /**
         * Used only by deserialize. Bit i of seenMask is set when element i was read. If the missing-field check
         * returns instead of throwing, throw null still stops construction before any field is
         * assigned.
         */
        public Payment(int seenMask, long amount, String currency, String payer, String ruleId) {
            // All four fields are required when deserializing
            if ((15 != (seenMask & 15))) {
                // Example: input with amount, currency and rule_id but no payer sets 1|2|8 = 11;
                // 11 & 15 = 11, not 15, so this call throws a MissingFieldException naming payer.
                // A payer given as null still sets bit 4 and passes.
                PluginExceptionsKt.throwMissingFieldException(seenMask, 15, WebhookPayload.Payment.$serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.amount = amount;
            this.currency = currency;
            this.payer = payer;
            this.ruleId = ruleId;
        }

        /**
         * Checks the primitive amount first, then each string with Intrinsics.areEqual, which
         * treats two nulls as equal and otherwise uses equals; the first difference returns false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Payment)) {
                return false;
            }
            Payment payment = (Payment) obj;
            if (this.amount != payment.amount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, payment.currency)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payer, payment.payer)) {
                return false;
            }
            return Intrinsics.areEqual(this.ruleId, payment.ruleId);
        }

        /**
         * Combines fields in declaration order with multiplier 31: currency goes through
         * DataClassHashes.addString, payer adds 0 when null, and ruleId's hash is added last
         * without a further multiply.
         */
        @Override
        public final int hashCode() {
            int result = DataClassHashes.addString(Long.hashCode(this.amount) * 31, 31, this.currency);
            result = (result + (this.payer == null ? 0 : this.payer.hashCode())) * 31;
            return this.ruleId.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Payment(amount=" + this.amount + ", currency=" + this.currency + ", payer=" + this.payer + ", ruleId=" + this.ruleId + ")";
        }

        /**
         * Plain constructor used by WebhookPayloadFactory; unlike the mask constructor it checks
         * nothing, so the caller decides each value, including a null payer.
         */
        public Payment(long amount, String currency, String payer, String ruleId) {
            this.amount = amount;
            this.currency = currency;
            this.payer = payer;
            this.ruleId = ruleId;
        }

        /**
         * Singleton Payment serializer; INSTANCE and descriptor are assigned once in the static
         * block and shared by every serialize and deserialize call.
         */
        @GeneratedSerializerMarker
        public static final class $serializer implements GeneratedSerializer {
            public static final int $stable = 0;
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // The order of addElement calls fixes the element indexes: amount=0, currency=1, payer=2,
                // rule_id=3. The false flag marks each element as required. These match the bits
                // 1, 2, 4 and 8 that make up 15.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("id.my.tampi.webhook.WebhookPayload.Payment", instance, 4);
                pluginGeneratedSerialDescriptor.addElement("amount", false);
                pluginGeneratedSerialDescriptor.addElement("currency", false);
                pluginGeneratedSerialDescriptor.addElement("payer", false);
                pluginGeneratedSerialDescriptor.addElement("rule_id", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            /**
             * Private so INSTANCE stays the only instance.
             */
            private $serializer() {}

            /**
             * Returns one serializer per element in index order; the descriptor was built with
             * this instance and takes its element descriptors from this array, so it must stay
             * aligned with the addElement calls.
             */
            @Override
            public final KSerializer[] childSerializers() {
                KSerializer stringSerializer = StringSerializer.INSTANCE;
                // Positions must follow the descriptor order. Only payer's serializer is wrapped
                // by getNullable, matching the nullable read at index 2 and the nullable write in
                // serialize.
                return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
            }

            /**
             * The starting values 0 and null survive only for elements never read, and each of
             * those leaves a bit clear so the mask constructor rejects the result; a present
             * element overwrites its starting value.
             */
            @Override
            public final Payment deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                String currency = null;
                long amount = 0;
                String ruleId = null;
                String payer = null;
                boolean reading = true;
                int seenMask = 0;
                // Elements may arrive in any order. -1 ends the object and an index outside 0..3
                // throws UnknownFieldException. A repeated key overwrites the earlier value and leaves its bit set.
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else {
                        if (index == 0) {
                            amount = input.decodeLongElement(serialDescriptor, 0);
                            seenMask |= 1;
                        }
                        else if (index == 1) {
                            currency = input.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        }
                        else if (index == 2) {
                            // decodeNullableSerializableElement accepts a null in the input; bit 4
                            // is set in either case, so a present null counts as supplied.
                            payer = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, payer);
                            seenMask |= 4;
                        }
                        else if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        else {
                            ruleId = input.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                        }
                    }
                }
                // The structure is closed before the Payment constructor runs its mask check, so a
                // missing-field error is raised only after the decoder has consumed the whole
                // object.
                input.endStructure(serialDescriptor);
                return new Payment(seenMask, amount, currency, payer, ruleId);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes all four elements in index order with no shouldEncodeElementDefault check,
             * since none has a default; a null payer is written as an explicit null element.
             */
            public final void serialize(Encoder encoder, Payment payment) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                long amount = payment.amount;
                // amount is the one primitive element: written with encodeLongElement.
                output.encodeLongElement(serialDescriptor, 0, amount);
                output.encodeStringElement(serialDescriptor, 1, payment.currency);
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, payment.payer);
                output.encodeStringElement(serialDescriptor, 3, payment.ruleId);
                output.endStructure(serialDescriptor);
            }

            /**
             * Payment takes no type parameters, so the shared empty array is returned.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            /**
             * Untyped KSerializer entry point; an argument that is not a Payment fails the cast
             * with ClassCastException.
             */
            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Payment) obj);
            }
        }
    }

    /**
     * Origin record written as element 6 of the payload: package and app names, title, text and
     * two timestamps kept as strings. All six elements are required on input and none is nullable.
     */
    public static final class Source {
        public static final SourceSerializers Companion = new SourceSerializers();
        public final String packageName;
        public final String appName;
        public final String title;
        public final String text;
        public final String postedAt;
        public final String capturedAt;

        /**
         * Mask constructor for deserialize, same scheme as Payment's with six bits. Example: input
         * lacking captured_at sets bits 1 through 16, giving 31; 31 & 63 = 31, not 63, so
         * throwMissingFieldException reports captured_at and throw null ends construction.
         */
        public Source(int seenMask, String packageName, String appName, String title, String text, String postedAt, String capturedAt) {
            // All six fields are required when deserializing
            if (63 == (seenMask & 63)) {
                this.packageName = packageName;
                this.appName = appName;
                this.title = title;
                this.text = text;
                this.postedAt = postedAt;
                this.capturedAt = capturedAt;
            }
            else {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 63, WebhookPayload.Source.$serializer.INSTANCE.getDescriptor());
                throw null;
            }
        }

        /**
         * Compares fields in declaration order through nested checks; any mismatch falls through
         * to the final false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Source)) {
                return false;
            }
            Source source = (Source) obj;
            if (Intrinsics.areEqual(this.packageName, source.packageName)) {
                if (Intrinsics.areEqual(this.appName, source.appName)) {
                    if (Intrinsics.areEqual(this.title, source.title)) {
                        if (Intrinsics.areEqual(this.text, source.text)) {
                            if (Intrinsics.areEqual(this.postedAt, source.postedAt)) {
                                return Intrinsics.areEqual(this.capturedAt, source.capturedAt);
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Starts from packageName's hash times 31, threads appName, title, text and postedAt
         * through DataClassHashes.addString with multiplier 31, and adds capturedAt's hash last.
         */
        @Override
        public final int hashCode() {
            return this.capturedAt.hashCode() + DataClassHashes.addString(DataClassHashes.addString(DataClassHashes.addString(DataClassHashes.addString(this.packageName.hashCode() * 31, 31, this.appName), 31, this.title), 31, this.text), 31, this.postedAt);
        }

        @Override
        public final String toString() {
            return "Source(packageName=" + this.packageName + ", appName=" + this.appName + ", title=" + this.title + ", text=" + this.text + ", postedAt=" + this.postedAt + ", capturedAt=" + this.capturedAt + ")";
        }

        /**
         * Singleton Source serializer, built like Payment's; element indexes 0 to 5 follow the
         * addElement order below.
         */
        @GeneratedSerializerMarker
        public static final class $serializer implements GeneratedSerializer {
            public static final int $stable = 0;
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("id.my.tampi.webhook.WebhookPayload.Source", instance, 6);
                pluginGeneratedSerialDescriptor.addElement("package_name", false);
                pluginGeneratedSerialDescriptor.addElement("app_name", false);
                pluginGeneratedSerialDescriptor.addElement("title", false);
                pluginGeneratedSerialDescriptor.addElement("text", false);
                pluginGeneratedSerialDescriptor.addElement("posted_at", false);
                pluginGeneratedSerialDescriptor.addElement("captured_at", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {}

            /**
             * Six plain StringSerializer entries in index order; none is wrapped in getNullable,
             * matching the non-null decodeStringElement and encodeStringElement calls.
             */
            @Override
            public final KSerializer[] childSerializers() {
                KSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
            }

            @Override
            public final Source deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                int seenMask = 0;
                String packageName = null;
                String appName = null;
                String title = null;
                String text = null;
                String postedAt = null;
                String capturedAt = null;
                boolean reading = true;
                // Same decoding rules as Payment: any order, -1 ends, an unknown index throws UnknownFieldException,
                // a duplicate overwrites.
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            packageName = input.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            appName = input.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            title = input.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            text = input.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            postedAt = input.decodeStringElement(serialDescriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            capturedAt = input.decodeStringElement(serialDescriptor, 5);
                            seenMask |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                // Closed before validation; an element never read leaves its variable null and its
                // bit clear, and the Source constructor then throws.
                input.endStructure(serialDescriptor);
                return new Source(seenMask, packageName, appName, title, text, postedAt, capturedAt);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes all six strings unconditionally in index order; nothing is skipped as a
             * default.
             */
            public final void serialize(Encoder encoder, Source source) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                output.encodeStringElement(serialDescriptor, 0, source.packageName);
                output.encodeStringElement(serialDescriptor, 1, source.appName);
                output.encodeStringElement(serialDescriptor, 2, source.title);
                output.encodeStringElement(serialDescriptor, 3, source.text);
                output.encodeStringElement(serialDescriptor, 4, source.postedAt);
                output.encodeStringElement(serialDescriptor, 5, source.capturedAt);
                output.endStructure(serialDescriptor);
            }

            /**
             * Source has no type parameters, so the empty array is returned.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            /**
             * Untyped entry point; a non-Source argument fails the cast with ClassCastException.
             */
            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Source) obj);
            }
        }

        /**
         * Plain constructor used by WebhookPayloadFactory; it performs no mask check.
         */
        public Source(String packageName, String appName, String title, String text, String postedAt, String capturedAt) {
            this.packageName = packageName;
            this.appName = appName;
            this.title = title;
            this.text = text;
            this.postedAt = postedAt;
            this.capturedAt = capturedAt;
        }
    }

    public WebhookPayload(int seenMask, int schemaVersion, String event, String eventId, String deviceId, String accountId, Payment payment, Source source, String sentAt) {
        // Fields 1-4 and 7 are required; schema_version, payment and source are optional
        if (158 != (seenMask & 158)) {
            // Example: input carrying every element except event sets all bits but 2, giving 253;
            // 253 & 158 = 156, not 158, so this throws and names event as missing.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 158, WebhookPayload.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 clear means schema_version was absent, so the default 1 replaces the 0 that
        // deserialize started with. Example: input without schema_version and payment gives
        // 2|4|8|16|64|128 = 222; 222 & 158 = 158 passes, schemaVersion becomes 1 and payment null.
        this.schemaVersion = (seenMask & 1) == 0 ? 1 : schemaVersion;
        this.event = event;
        this.eventId = eventId;
        this.deviceId = deviceId;
        this.accountId = accountId;
        // An absent payment or source yields null, the same default that serialize omits, so
        // leaving them out on output and reading them back both give null.
        if ((seenMask & 32) == 0) {
            this.payment = null;
        }
        else {
            this.payment = payment;
        }
        if ((seenMask & 64) == 0) {
            this.source = null;
        }
        else {
            this.source = source;
        }
        this.sentAt = sentAt;
    }

    /**
     * schemaVersion is compared as an int first; the rest go through Intrinsics.areEqual, which
     * handles nulls and calls Payment.equals or Source.equals for the nested records.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebhookPayload)) {
            return false;
        }
        WebhookPayload webhookPayload = (WebhookPayload) obj;
        if (this.schemaVersion != webhookPayload.schemaVersion) {
            return false;
        }
        if (Intrinsics.areEqual(this.event, webhookPayload.event)) {
            if (Intrinsics.areEqual(this.eventId, webhookPayload.eventId)) {
                if (Intrinsics.areEqual(this.deviceId, webhookPayload.deviceId)) {
                    if (Intrinsics.areEqual(this.accountId, webhookPayload.accountId)) {
                        if (Intrinsics.areEqual(this.payment, webhookPayload.payment)) {
                            if (Intrinsics.areEqual(this.source, webhookPayload.source)) {
                                return Intrinsics.areEqual(this.sentAt, webhookPayload.sentAt);
                            }
                            return false;
                        }
                        else {
                            return false;
                        }
                    }
                    else {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Folds schemaVersion, then event, eventId, deviceId and accountId via
     * DataClassHashes.addString, then payment and source (0 when null), scaling by 31 between
     * steps, and adds sentAt's hash last.
     */
    @Override
    public final int hashCode() {
        int result = DataClassHashes.addString(DataClassHashes.addString(DataClassHashes.addString(DataClassHashes.addString(Integer.hashCode(this.schemaVersion) * 31, 31, this.event), 31, this.eventId), 31, this.deviceId), 31, this.accountId);
        result = (result + (this.payment == null ? 0 : this.payment.hashCode())) * 31;
        result = (result + (this.source == null ? 0 : this.source.hashCode())) * 31;
        return this.sentAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WebhookPayload(schemaVersion=" + this.schemaVersion + ", event=" + this.event + ", eventId=" + this.eventId + ", deviceId=" + this.deviceId + ", accountId=" + this.accountId + ", payment=" + this.payment + ", source=" + this.source + ", sentAt=" + this.sentAt + ")";
    }

    /**
     * Singleton serializer for the whole payload; it nests the Payment and Source serializers for
     * elements 5 and 6.
     */
    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Eight elements; element i is tracked by bit 1 << i in deserialize, so 158 in the
            // mask constructor covers indexes 1, 2, 3, 4 and 7.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("id.my.tampi.webhook.WebhookPayload", instance, 8);
            // true marks schema_version, payment and source optional; these are exactly the bits
            // 1, 32 and 64 left out of 158.
            pluginGeneratedSerialDescriptor.addElement("schema_version", true);
            pluginGeneratedSerialDescriptor.addElement("event", false);
            pluginGeneratedSerialDescriptor.addElement("event_id", false);
            pluginGeneratedSerialDescriptor.addElement("device_id", false);
            pluginGeneratedSerialDescriptor.addElement("account_id", false);
            pluginGeneratedSerialDescriptor.addElement("payment", true);
            pluginGeneratedSerialDescriptor.addElement("source", true);
            pluginGeneratedSerialDescriptor.addElement("sent_at", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // payment and source are wrapped by getNullable because both fields may be null. IntSerializer is
            // the serializer for the int at index 0.
            KSerializer paymentSerializer = BuiltinSerializersKt.getNullable(WebhookPayload.Payment.$serializer.INSTANCE);
            KSerializer sourceSerializer = BuiltinSerializersKt.getNullable(WebhookPayload.Source.$serializer.INSTANCE);
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, paymentSerializer, sourceSerializer, stringSerializer};
        }

        /**
         * Collects the eight elements into locals in any order; schemaVersion starts at 0 and the
         * mask constructor swaps in 1 when bit 0 stays clear.
         */
        @Override
        public final WebhookPayload deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            int seenMask = 0;
            int schemaVersion = 0;
            String event = null;
            String eventId = null;
            String deviceId = null;
            String accountId = null;
            Payment payment = null;
            Source source = null;
            String sentAt = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        // continue returns to the while test, now false, so the loop exits just as
                        // a break would.
                        continue;
                    case 0:
                        schemaVersion = input.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        event = input.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        eventId = input.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        deviceId = input.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        accountId = input.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        // An explicit null in the input still sets bit 32, so a null payment and a
                        // missing one end up the same; source at index 6 behaves alike.
                        payment = (Payment) input.decodeNullableSerializableElement(serialDescriptor, 5, Payment.$serializer.INSTANCE, payment);
                        seenMask |= 32;
                        break;
                    case 6:
                        source = (Source) input.decodeNullableSerializableElement(serialDescriptor, 6, Source.$serializer.INSTANCE, source);
                        seenMask |= 64;
                        break;
                    case 7:
                        sentAt = input.decodeStringElement(serialDescriptor, 7);
                        seenMask |= 128;
                        break;
                    default:
                        // Any index outside -1..7 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor validates the mask and applies
            // defaults.
            input.endStructure(serialDescriptor);
            return new WebhookPayload(seenMask, schemaVersion, event, eventId, deviceId, accountId, payment, source, sentAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WebhookPayload webhookPayload) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // 1 is the same default the mask constructor fills in for an absent schema_version, so
            // leaving it out reads back as 1; shouldEncodeElementDefault lets the encoder force it
            // out anyway.
            int schemaVersion = webhookPayload.schemaVersion;
            // The schema version is only written when it differs from the default
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || schemaVersion != 1) {
                output.encodeIntElement(serialDescriptor, 0, schemaVersion);
            }
            output.encodeStringElement(serialDescriptor, 1, webhookPayload.event);
            output.encodeStringElement(serialDescriptor, 2, webhookPayload.eventId);
            output.encodeStringElement(serialDescriptor, 3, webhookPayload.deviceId);
            output.encodeStringElement(serialDescriptor, 4, webhookPayload.accountId);
            // Same rule as the schema version: a null payment is omitted unless shouldEncodeElementDefault returns
            // true. The same applies to source below.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || webhookPayload.payment != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, WebhookPayload.Payment.$serializer.INSTANCE, webhookPayload.payment);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || webhookPayload.source != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, WebhookPayload.Source.$serializer.INSTANCE, webhookPayload.source);
            }
            // sent_at keeps index 7 even when elements 5 and 6 were skipped, because each write
            // names its index.
            output.encodeStringElement(serialDescriptor, 7, webhookPayload.sentAt);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped entry point; a non-WebhookPayload argument fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WebhookPayload) obj);
        }
    }

    /**
     * Constructor for building payloads in code: schemaVersion is fixed at 1 and only bits 32 and
     * 64 of defaultsMask are read, each replacing the matching argument with null.
     * WebhookPayloadFactory passes 1, so 1 & 32 and 1 & 64 are both 0 and the given payment and
     * source are kept.
     */
    public WebhookPayload(String event, String eventId, String deviceId, String accountId, Payment payment, Source source, String sentAt, int defaultsMask) {
        // Bits 0x20 and 0x40 of defaultsMask select the default (null) payment and source
        if (((defaultsMask & 32) != 0)) {
            payment = null;
        }
        Source effectiveSource = (defaultsMask & 64) != 0 ? null : source;
        this.schemaVersion = 1;
        this.event = event;
        this.eventId = eventId;
        this.deviceId = deviceId;
        this.accountId = accountId;
        this.payment = payment;
        this.source = effectiveSource;
        this.sentAt = sentAt;
    }
}
