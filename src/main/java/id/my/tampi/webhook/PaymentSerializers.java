/*
 * Backs Payment.Companion: serializer() returns the shared Payment.$serializer.INSTANCE singleton.
 */
package id.my.tampi.webhook;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {
    public PaymentSerializers() {
    }

    public final KSerializer serializer() {
        return WebhookPayload.Payment.$serializer.INSTANCE;
    }
}
