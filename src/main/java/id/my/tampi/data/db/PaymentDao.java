/*
 * Room DAO over payment_events. The two Flow queries re-emit on table changes; the rest are
 * blocking one-shot reads, an insert that skips duplicates, and status updates. Every list except
 * byStatus is newest first by posted_at, while byStatus goes by id, oldest first.
 */
package id.my.tampi.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.PaymentStatus;
import unnamed.PaymentEvent;

/** Queries on payment_events. The Flow queries re-run whenever the table changes. */
@Dao
public abstract class PaymentDao {
    /** The database this DAO runs on, for callers that build their own observed queries. */
    public final RoomDatabase database;

    /**
     * Room hands in the database when it builds the implementation.
     */
    public PaymentDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM payment_events WHERE status = :status ORDER BY posted_at DESC")
    public abstract Flow<List<PaymentEvent>> observeByStatus(PaymentStatus status);

    @Query("SELECT * FROM payment_events ORDER BY posted_at DESC")
    public abstract Flow<List<PaymentEvent>> observeAll();

    /**
     * The bound is inclusive: a row posted exactly at since is returned.
     */
    @Query("SELECT * FROM payment_events WHERE posted_at >= :since ORDER BY posted_at DESC")
    public abstract List<PaymentEvent> since(long since);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM payment_events ORDER BY posted_at DESC LIMIT 1")
    public abstract PaymentEvent latest();

    @Query("SELECT * FROM payment_events WHERE status = :status ORDER BY id")
    public abstract List<PaymentEvent> byStatus(PaymentStatus status);

    /**
     * Returns null when no row has that event id; LoadTask records such ids.
     */
    @Query("SELECT * FROM payment_events WHERE event_id = :eventId")
    public abstract PaymentEvent findByEventId(String eventId);

    /** Returns the new row id, or -1 when an event with the same event_id is already stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(PaymentEvent event);

    /**
     * Overwrites both status and last_error, so a null error clears it. Returns the number of rows
     * changed, 0 for an unknown id.
     */
    @Query("UPDATE payment_events SET status = :status, last_error = :error WHERE id = :id")
    public abstract int setStatus(long id, PaymentStatus status, String error);

    /**
     * Moves every row in from to to and clears last_error; if 3 rows held from, it returns 3.
     */
    @Query("UPDATE payment_events SET status = :to, last_error = NULL WHERE status = :from")
    public abstract int requeue(PaymentStatus from, PaymentStatus to);
}
