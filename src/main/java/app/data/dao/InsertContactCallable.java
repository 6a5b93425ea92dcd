package app.data.dao;

import c.s.o;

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
        o db = dao.db;
        db.a();
        db.g();
        try {
            long rowId = dao.insertAdapter.f(contact);
            dao.db.k();
            return rowId;
        } finally {
            dao.db.h();
        }
    }

}
