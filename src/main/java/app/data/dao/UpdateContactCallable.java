/*
 * Updates one contact, matched by its id, inside a transaction on the DAO's database and returns
 * Unit for SosContactDaoImpl.update. An exception from the update adapter skips
 * setTransactionSuccessful, so the change is rolled back.
 */
package app.data.dao;

import app.data.model.SosContactEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateContactCallable implements Callable {

    public final SosContactDaoImpl dao;
    public final SosContactEntity contact;

    public UpdateContactCallable(SosContactDaoImpl dao, SosContactEntity contact) {
        this.dao = dao;
        this.contact = contact;
    }

    @Override
    public Object call() {
        dao.db.beginTransaction();
        try {
            dao.updateAdapter.handle(contact);
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
        }
    }
}
