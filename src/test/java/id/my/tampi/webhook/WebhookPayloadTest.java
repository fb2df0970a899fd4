package id.my.tampi.webhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** WebhookPayload through kotlinx Json: snake_case keys, schema_version left out while it is 1, and back to an equal object. */
public class WebhookPayloadTest {
    @SuppressWarnings("unchecked")
    private static final KSerializer<WebhookPayload> SERIALIZER = WebhookPayload.Companion.serializer();

    private static WebhookPayload payment(String payer) {
        return new WebhookPayload(
                "payment.received", "ev-1", "device-1", "uid-1",
                new WebhookPayload.Payment(12500L, "IDR", payer, "qris-incoming"),
                new WebhookPayload.Source("id.bank.app", "Bank", "Pembayaran QRIS diterima",
                        "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS", "1970-01-01T00:00:00Z", "1970-01-01T00:00:01Z"),
                "1970-01-01T00:00:02Z", 1);
    }

    @Test
    public void encodesSnakeCaseAndDecodesBackEqual() {
        WebhookPayload payload = payment("RINA KARTIKA");
        String json = Json.Default.encodeToString(SERIALIZER, payload);

        assertEquals("{\"event\":\"payment.received\",\"event_id\":\"ev-1\",\"device_id\":\"device-1\",\"account_id\":\"uid-1\","
                + "\"payment\":{\"amount\":12500,\"currency\":\"IDR\",\"payer\":\"RINA KARTIKA\",\"rule_id\":\"qris-incoming\"},"
                + "\"source\":{\"package_name\":\"id.bank.app\",\"app_name\":\"Bank\",\"title\":\"Pembayaran QRIS diterima\","
                + "\"text\":\"Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS\",\"posted_at\":\"1970-01-01T00:00:00Z\","
                + "\"captured_at\":\"1970-01-01T00:00:01Z\"},\"sent_at\":\"1970-01-01T00:00:02Z\"}", json);
        assertFalse(json.contains("schema_version"));

        WebhookPayload decoded = Json.Default.decodeFromString(SERIALIZER, json);
        assertEquals(payload, decoded);
        assertEquals(1, decoded.schemaVersion);
        assertEquals(payload.hashCode(), decoded.hashCode());
    }

    @Test
    public void nullPayerIsWrittenAndOtherSchemaVersionsKept() {
        String json = Json.Default.encodeToString(SERIALIZER, payment(null));
        assertTrue(json.contains("\"payer\":null"));
        assertNull(Json.Default.decodeFromString(SERIALIZER, json).payment.payer);

        WebhookPayload v2 = Json.Default.decodeFromString(SERIALIZER,
                "{\"schema_version\":2,\"event\":\"ping\",\"event_id\":\"p\",\"device_id\":\"d\",\"account_id\":\"a\",\"sent_at\":\"t\"}");
        assertEquals(2, v2.schemaVersion);
        assertNull(v2.payment);
        assertNull(v2.source);
        assertTrue(Json.Default.encodeToString(SERIALIZER, v2).startsWith("{\"schema_version\":2,"));
    }
}
