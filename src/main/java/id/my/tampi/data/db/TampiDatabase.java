/*
 * Declares Room schema version 1 with the single PaymentEvent table, without exporting the schema.
 */
package id.my.tampi.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.PaymentEvent;

/** The app's Room database ("tampi.db"): the captured payment events. */
@Database(entities = {PaymentEvent.class}, version = 1, exportSchema = false)
public abstract class TampiDatabase extends RoomDatabase {
    public abstract PaymentDao paymentDao();
}
