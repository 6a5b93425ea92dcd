/*
 * Updates one call-queue entry, matched by its id, inside a transaction on the DAO's database and
 * returns Unit; SosCallQueueDaoImpl.update runs it through CoroutinesRoom.execute. An id matching
 * no row changes nothing.
 */
package app.data.dao;

import app.data.model.SosCallQueueEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateCallCallable implements Callable {

    public final SosCallQueueDaoImpl dao;
    public final SosCallQueueEntity call;

    public UpdateCallCallable(SosCallQueueDaoImpl dao, SosCallQueueEntity call) {
        this.dao = dao;
        this.call = call;
    }

    @Override
    public Object call() {
        dao.db.beginTransaction();
        try {
            dao.updateAdapter.handle(call);
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
        }
    }

}
