/*
 * Inserts one contact row inside a transaction on the DAO's database and returns the new row id.
 * SosContactDaoImpl.insert runs it through CoroutinesRoom.execute; a row skipped by the OR IGNORE
 * insert yields -1.
 */
package app.data.dao;

import app.data.model.SosContactEntity;

import java.util.concurrent.Callable;

public class InsertContactCallable implements Callable {

    public final SosContactDaoImpl dao;
    public final SosContactEntity contact;

    public InsertContactCallable(SosContactDaoImpl dao, SosContactEntity contact) {
        this.dao = dao;
        this.contact = contact;
    }

    @Override
    public Object call() {
        dao.db.beginTransaction();
        try {
            // Uses the DAO's shared insert adapter; an exception here skips
            // setTransactionSuccessful, so endTransaction rolls the insert back.
            long rowId = dao.insertAdapter.insertAndReturnId(contact);
            dao.db.setTransactionSuccessful();
            return rowId;
        } finally {
            dao.db.endTransaction();
        }
    }

}
