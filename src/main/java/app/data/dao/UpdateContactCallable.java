package app.data.dao;

import c.s.o;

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
        o db = dao.db;
        db.a();
        db.g();
        try {
            dao.updateAdapter.f(contact);
            dao.db.k();
            return Unit.INSTANCE;
        } finally {
            dao.db.h();
        }
    }
}
