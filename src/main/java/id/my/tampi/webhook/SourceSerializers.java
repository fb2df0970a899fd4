/*
 * Backs Source.Companion: serializer() returns the shared Source.$serializer.INSTANCE singleton.
 */
package id.my.tampi.webhook;

import kotlinx.serialization.KSerializer;

public final class SourceSerializers {
    public SourceSerializers() {
    }

    public final KSerializer serializer() {
        return WebhookPayload.Source.$serializer.INSTANCE;
    }
}
