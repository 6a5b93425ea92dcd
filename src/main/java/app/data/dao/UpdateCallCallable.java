package app.data.dao;

import c.s.o;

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
        o db = dao.db;
        db.a();
        db.g();
        try {
            dao.updateAdapter.f(call);
            dao.db.k();
            return Unit.INSTANCE;
        } finally {
            dao.db.h();
        }
    }

}
