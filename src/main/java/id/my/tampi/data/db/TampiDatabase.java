package id.my.tampi.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.kf2;

/** The app's Room database ("tampi.db"): the captured payment events. */
@Database(entities = {kf2.class}, version = 1, exportSchema = false)
public abstract class TampiDatabase extends RoomDatabase {
    public abstract PaymentDao paymentDao();
}
