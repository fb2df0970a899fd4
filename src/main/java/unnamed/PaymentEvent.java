/*
 * Room entity for one captured notification. id is the local autoincrement key that status updates
 * address. event_id carries a unique index, so the same notification cannot be stored twice under
 * one event_id. After the insert, status and last_error are the columns that SyncManager's updates
 * change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A captured payment notification as stored in table payment_events. event_id stays the same on
 * every re-send, so the receiver can drop duplicates.
 */
@Entity(tableName = "payment_events", indices = {@Index(value = {"event_id"}, unique = true)})
public class PaymentEvent {
    // Stays 0 until Room assigns a key on insert; SyncManager's setStatus calls name rows by this
    // value.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @NonNull
    @ColumnInfo(name = "event_id")
    public String eventId = "";

    // New rows start PENDING, which is the status SyncManager.drain reads.
    @NonNull
    @ColumnInfo(name = "status")
    public PaymentStatus status = PaymentStatus.PENDING;

    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName = "";

    @NonNull
    @ColumnInfo(name = "app_name")
    public String appName = "";

    @NonNull
    @ColumnInfo(name = "title")
    public String title = "";

    @NonNull
    @ColumnInfo(name = "text")
    public String text = "";

    @ColumnInfo(name = "posted_at")
    public long postedAt;

    @ColumnInfo(name = "captured_at")
    public long capturedAt;

    // Notifier sets this to either the parser's rule id or "simulation".
    @ColumnInfo(name = "rule_id")
    public String ruleId;

    /** Amount in rupiah; null when the notification was not recognised as a payment. */
    @ColumnInfo(name = "amount")
    public Long amount;

    @ColumnInfo(name = "currency")
    public String currency;

    // Null when the text has no payer part after "dari".
    @ColumnInfo(name = "payer")
    public String payer;

    /** Why the last delivery failed, or null. */
    @ColumnInfo(name = "last_error")
    public String lastError;
}
