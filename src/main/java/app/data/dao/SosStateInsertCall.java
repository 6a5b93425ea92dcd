package app.data.dao;

import app.data.model.SosStateEntity;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Writes one SosStateEntity through the DAO's insertionAdapter and returns the adapter's long
 * result.
 */
public class SosStateInsertCall implements Callable<Long> {
    public final SosStateDaoImpl dao;
    public final SosStateEntity state;

    public SosStateInsertCall(SosStateDaoImpl dao, SosStateEntity state) {
        this.dao = dao;
        this.state = state;
    }

    @Override
    public Long call() {
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            long result = dao.insertionAdapter.insertAndReturnId(this.state);
            // This runs only after the write returns. If the write throws, it is skipped, and
            // db.endTransaction() still runs.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
