/*
 * SyncManager moves PENDING events to SENT or FAILED, and retryFailed turns FAILED back into
 * PENDING.
 */
package unnamed;

/** Delivery state of a stored payment event: waiting to be sent to the panel, sent, or failed. */
public enum PaymentStatus {
    PENDING,
    SENT,
    FAILED
}
