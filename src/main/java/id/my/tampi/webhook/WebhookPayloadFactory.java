/*
 * Supplies the WebhookPayload serializer and builds "payment.received" payloads from a payment
 * event, converting epoch-millisecond times to Instant strings.
 */
package id.my.tampi.webhook;

import android.util.Log;

import java.time.Instant;

import kotlinx.serialization.KSerializer;

import unnamed.PaymentEvent;

public final class WebhookPayloadFactory {
    public WebhookPayloadFactory() {
    }

    public final KSerializer serializer() {
        return WebhookPayload.$serializer.INSTANCE;
    }

    /**
     * Returns null after a warning log when the event has no amount; a null currency becomes IDR
     * and a null ruleId the empty string, while payer stays as given.
     */
    public static WebhookPayload buildPaymentReceived(PaymentEvent notification, String deviceId, String accountId, long sentAtMillis) {
        String eventId = notification.eventId;
        Number number = notification.amount;
        if (number != null) {
            // longValue drops any fraction, e.g. a Double 1500.75 becomes 1500.
            long longValue = number.longValue();
            WebhookPayload.Payment payment = new WebhookPayload.Payment(longValue, notification.currency == null ? "IDR" : notification.currency, notification.payer, notification.ruleId == null ? "" : notification.ruleId);
            WebhookPayload.Source source = new WebhookPayload.Source(notification.packageName, notification.appName, notification.title, notification.text, Instant.ofEpochMilli(notification.postedAt).toString(), Instant.ofEpochMilli(notification.capturedAt).toString());
            String sentAt = Instant.ofEpochMilli(sentAtMillis).toString();
            // defaultsMask 1 leaves bits 32 and 64 clear, keeping payment and source.
            return new WebhookPayload("payment.received", eventId, deviceId, accountId, payment, source, sentAt, 1);
        }
        // Without an amount the event cannot be turned into a payload
        Log.w("Tampi", "unmatched event " + notification.id + " cannot be sent");
        return null;
    }
}
