package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A captured payment notification as stored in table payment_events (the field letters are the
 * names WebhookPayloadFactory reads). event_id stays the same on every re-send, so the receiver
 * can drop duplicates.
 */
@Entity(tableName = "payment_events", indices = {@Index(value = {"event_id"}, unique = true)})
public class kf2 {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long a;

    @NonNull
    @ColumnInfo(name = "event_id")
    public String b = "";

    @NonNull
    @ColumnInfo(name = "status")
    public PaymentStatus c = PaymentStatus.PENDING;

    @NonNull
    @ColumnInfo(name = "package_name")
    public String d = "";

    @NonNull
    @ColumnInfo(name = "app_name")
    public String e = "";

    @NonNull
    @ColumnInfo(name = "title")
    public String f = "";

    @NonNull
    @ColumnInfo(name = "text")
    public String g = "";

    @ColumnInfo(name = "posted_at")
    public long h;

    @ColumnInfo(name = "captured_at")
    public long i;

    @ColumnInfo(name = "rule_id")
    public String j;

    /** Amount in rupiah; null when the notification was not recognised as a payment. */
    @ColumnInfo(name = "amount")
    public Long k;

    @ColumnInfo(name = "currency")
    public String l;

    @ColumnInfo(name = "payer")
    public String m;

    /** Why the last delivery failed, or null. */
    @ColumnInfo(name = "last_error")
    public String n;
}
