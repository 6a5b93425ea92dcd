package app.data.dao;

import app.data.model.SosStateEntity;

import c.s.o;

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
        o db = dao.database;
        db.a();
        db.g();
        try {
            long result = dao.insertionAdapter.f(this.state);
            // This runs only after the write returns. If the write throws, it is skipped, and
            // db.h() still runs.
            db.k();
            return result;
        } finally {
            db.h();
        }
    }
}
