/*
 * Pins the JSON contract of WebhookPayload under the default kotlinx Json. The tests cover exact
 * key names and order, schema_version omitted only while it equals 1, explicit nulls for payer,
 * strict failure on missing or unknown keys, and a round trip to an equal object. The edit helper
 * derives each broken input from one valid encoding. The last test checks how
 * WebhookPayloadFactory maps a stored PaymentEvent, including its fallbacks for an unset currency
 * and rule.
 */
package id.my.tampi.webhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;

import unnamed.PaymentEvent;

/** WebhookPayload through kotlinx Json: snake_case keys, schema_version left out while it is 1, and back to an equal object. */
public class WebhookPayloadTest {
    @SuppressWarnings("unchecked")
    private static final KSerializer<WebhookPayload> SERIALIZER = WebhookPayload.Companion.serializer();

    private static WebhookPayload payment(String payer) {
        // Every field is filled so that the encoding shows every key; only the payer varies.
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

        // Compared as one whole string, so a renamed key, a changed key order or a dropped field
        // all fail here.
        assertEquals("{\"event\":\"payment.received\",\"event_id\":\"ev-1\",\"device_id\":\"device-1\",\"account_id\":\"uid-1\","
                + "\"payment\":{\"amount\":12500,\"currency\":\"IDR\",\"payer\":\"RINA KARTIKA\",\"rule_id\":\"qris-incoming\"},"
                + "\"source\":{\"package_name\":\"id.bank.app\",\"app_name\":\"Bank\",\"title\":\"Pembayaran QRIS diterima\","
                + "\"text\":\"Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS\",\"posted_at\":\"1970-01-01T00:00:00Z\","
                + "\"captured_at\":\"1970-01-01T00:00:01Z\"},\"sent_at\":\"1970-01-01T00:00:02Z\"}", json);
        assertFalse(json.contains("schema_version"));

        WebhookPayload decoded = Json.Default.decodeFromString(SERIALIZER, json);
        assertEquals(payload, decoded);
        // The omitted key still decodes back to 1, so leaving it out loses nothing.
        assertEquals(1, decoded.schemaVersion);
        assertEquals(payload.hashCode(), decoded.hashCode());
    }

    @Test
    public void nullPayerIsWrittenAndOtherSchemaVersionsKept() {
        String json = Json.Default.encodeToString(SERIALIZER, payment(null));
        // A null payer is written as an explicit null, not left out the way schema_version 1 is.
        assertTrue(json.contains("\"payer\":null"));
        assertNull(Json.Default.decodeFromString(SERIALIZER, json).payment.payer);

        WebhookPayload v2 = Json.Default.decodeFromString(SERIALIZER,
                "{\"schema_version\":2,\"event\":\"ping\",\"event_id\":\"p\",\"device_id\":\"d\",\"account_id\":\"a\",\"sent_at\":\"t\"}");
        assertEquals(2, v2.schemaVersion);
        assertNull(v2.payment);
        assertNull(v2.source);
        assertTrue(Json.Default.encodeToString(SERIALIZER, v2).startsWith("{\"schema_version\":2,"));
    }

    /** The encoded payment with key [drop] removed and key [add] put in, at the top level ("") or inside "payment"/"source". */
    private static String edit(String at, String drop, String add) {
        Map<String, JsonElement> root = new LinkedHashMap<>((JsonObject) Json.Default.parseToJsonElement(
                Json.Default.encodeToString(SERIALIZER, payment("RINA"))));
        // Nested objects are copied so the change can be put back into the root; both copies keep
        // the key order.
        Map<String, JsonElement> target = at.isEmpty() ? root : new LinkedHashMap<>((JsonObject) root.get(at));
        // A null drop changes nothing, since the map holds no null key.
        target.remove(drop);
        if (add != null) {
            target.put(add, JsonElementKt.JsonPrimitive("x"));
        }
        if (!at.isEmpty()) {
            root.put(at, new JsonObject(target));
        }
        return new JsonObject(root).toString();
    }

    @Test
    public void refusesAMissingRequiredFieldAndAnUnknownField() {
        // The first entry of each row names where its keys live, empty for the top level. The rest
        // are the required keys of that object.
        String[][] required = {{"", "event", "event_id", "device_id", "account_id", "sent_at"},
                {"payment", "amount", "currency", "payer", "rule_id"},
                {"source", "package_name", "app_name", "title", "text", "posted_at", "captured_at"}};
        for (String[] group : required) {
            for (int i = 1; i < group.length; i++) {
                try {
                    Json.Default.decodeFromString(SERIALIZER, edit(group[0], group[i], null));
                    fail("decoded without " + group[i]);
                } catch (MissingFieldException e) {
                    // The message must name the key in single quotes, so the error points at the
                    // right field.
                    assertTrue(e.getMessage(), e.getMessage().contains("'" + group[i] + "'"));
                }
            }
            try {
                // The default Json does not ignore unknown keys, so an extra key must fail in
                // every object.
                Json.Default.decodeFromString(SERIALIZER, edit(group[0], null, "extra"));
                fail("decoded an unknown field in " + group[0]);
            } catch (SerializationException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("extra"));
            }
        }
    }

    @Test
    public void buildsPaymentReceivedFromAStoredEvent() {
        PaymentEvent event = new PaymentEvent();
        event.eventId = "ev-9";
        event.packageName = "id.bank.app";
        event.appName = "Bank";
        event.title = "Pembayaran QRIS diterima";
        event.text = "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS";
        event.capturedAt = 1500L;
        event.amount = 12500L;
        event.payer = "RINA KARTIKA";
        // The capture time of 1500 ms keeps its milliseconds as .500Z. The unset posted time and
        // the sent time print at whole seconds, with no fraction.
        WebhookPayload built = WebhookPayloadFactory.buildPaymentReceived(event, "device-1", "uid-1", 1718000000000L);
        assertEquals(new WebhookPayload("payment.received", "ev-9", "device-1", "uid-1",
                new WebhookPayload.Payment(12500L, "IDR", "RINA KARTIKA", ""),
                new WebhookPayload.Source("id.bank.app", "Bank", event.title, event.text, "1970-01-01T00:00:00Z", "1970-01-01T00:00:01.500Z"),
                "2024-06-10T06:13:20Z", 1), built);
        assertEquals(1, built.schemaVersion);

        event.currency = "USD";
        event.ruleId = "qris-incoming";
        // Once set on the event, currency and rule id pass through unchanged; the sent time of 0
        // does not matter for this check.
        WebhookPayload.Payment kept = WebhookPayloadFactory.buildPaymentReceived(event, "device-1", "uid-1", 0L).payment;
        assertEquals("USD", kept.currency);
        assertEquals("qris-incoming", kept.ruleId);
        // An event without an amount gives null (its log line needs Android: see WebhookPanelTest).
    }
}
