package app.data.dao;

import app.data.model.SosStateEntity;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Applies one update through updateAdapter. Whatever updateAdapter.handle returns is dropped, and the call
 * returns Unit.INSTANCE.
 */
public class SosStateUpdateCall implements Callable<Unit> {
    public final SosStateDaoImpl dao;
    public final SosStateEntity state;

    public SosStateUpdateCall(SosStateDaoImpl dao, SosStateEntity state) {
        this.dao = dao;
        this.state = state;
    }

    @Override
    public Unit call() {
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.state);
            // This runs only if updateAdapter.handle returns normally. db.endTransaction() runs on both paths.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
