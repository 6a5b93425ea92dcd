package app.data.dao;

import app.data.model.SosStateEntity;

import c.s.o;

import java.util.concurrent.Callable;

/**
 * Applies one update through updateAdapter. Whatever handler.f returns is dropped, and the call
 * returns g.o.a.
 */
public class SosStateUpdateCall implements Callable<g.o> {
    public final SosStateDaoImpl dao;
    public final SosStateEntity state;

    public SosStateUpdateCall(SosStateDaoImpl dao, SosStateEntity state) {
        this.dao = dao;
        this.state = state;
    }

    @Override
    public g.o call() {
        o db = dao.database;
        db.a();
        db.g();
        try {
            c.s.i<SosStateEntity> handler = this.dao.updateAdapter;
            handler.f(this.state);
            // This runs only if handler.f returns normally. db.h() runs on both paths.
            db.k();
            return g.o.a;
        } finally {
            db.h();
        }
    }
}
