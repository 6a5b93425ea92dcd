package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import c.s.o;
import c.s.q;
import c.s.t;
import c.s.u;

import h.a.p0;
import h.a.v;
import h.a.w0;

import app.data.model.SosCallQueueEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Row mapping and SQL for the sos_call_queue table (id, started, phone_number, name), with started
 * stored as 1 or 0.
 */
public final class SosCallQueueDaoImpl extends SosCallQueueDao {

    public final o db;
    public final c.s.j<SosCallQueueEntity> insertAdapter;
    public final c.s.i<SosCallQueueEntity> updateAdapter;
    public final t deleteByPhoneStatement;
    public final t clearStatement;

    public SosCallQueueDaoImpl(o db) {
        this.db = db;
        this.insertAdapter = new c.s.j<SosCallQueueEntity>(db) {
            @Override
            public void e(c.u.a.f_2 statement, SosCallQueueEntity value) {
                SosCallQueueEntity sosCallQueueEntity = value;
                Integer val = sosCallQueueEntity.id;
                if (val == null) {
                    statement.q(1);
                } else {
                    statement.D(1, (long) val.intValue());
                }
                // true binds 1 and false binds 0; reads treat any nonzero value as true.
                statement.D(2, sosCallQueueEntity.started ? 1 : 0);
                String val2 = sosCallQueueEntity.phoneNumber;
                if (val2 == null) {
                    statement.q(3);
                } else {
                    statement.k(3, val2);
                }
                String val3 = sosCallQueueEntity.name;
                if (val3 == null) {
                    statement.q(4);
                } else {
                    statement.k(4, val3);
                }
            }

            @Override
            public String c() {
                // INSERT OR IGNORE: a row that clashes on a unique or primary key is skipped
                // rather than raising an error.
                return "INSERT OR IGNORE INTO `sos_call_queue` (`id`,`started`,`phone_number`,`name`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new c.s.i<SosCallQueueEntity>(db) {
            @Override
            public void e(c.u.a.f_2 statement, SosCallQueueEntity value) {
                SosCallQueueEntity sosCallQueueEntity = value;
                Integer val = sosCallQueueEntity.id;
                if (val == null) {
                    statement.q(1);
                } else {
                    statement.D(1, (long) val.intValue());
                }
                statement.D(2, sosCallQueueEntity.started ? 1 : 0);
                String val2 = sosCallQueueEntity.phoneNumber;
                if (val2 == null) {
                    statement.q(3);
                } else {
                    statement.k(3, val2);
                }
                String val3 = sosCallQueueEntity.name;
                if (val3 == null) {
                    statement.q(4);
                } else {
                    statement.k(4, val3);
                }
                // Index 5 binds id a second time for the WHERE clause; a null id matches no row,
                // since id = NULL is never true in SQL.
                Integer val4 = sosCallQueueEntity.id;
                if (val4 == null) {
                    statement.q(5);
                } else {
                    statement.D(5, (long) val4.intValue());
                }
            }

            @Override
            public String c() {
                // UPDATE OR ABORT: a constraint violation fails this statement and undoes its own
                // changes.
                return "UPDATE OR ABORT `sos_call_queue` SET `id` = ?,`started` = ?,`phone_number` = ?,`name` = ? WHERE `id` = ?";
            }
        };
        this.deleteByPhoneStatement = new t(db) {
            @Override
            public String c() {
                return "DELETE FROM sos_call_queue WHERE sos_call_queue.phone_number = ?";
            }
        };
        this.clearStatement = new t(db) {
            @Override
            public String c() {
                return "DELETE from sos_call_queue";
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends SosCallQueueEntity> entities, Continuation<? super List<Long>> continuation) {
        return c.s.f_2.a(this.db, true, new Callable() {
            @Override
            public Object call() {
                o db = SosCallQueueDaoImpl.this.db;
                db.a();
                db.g();
                ArrayList<Long> ids;
                try {
                    c.s.j<SosCallQueueEntity> adapter = SosCallQueueDaoImpl.this.insertAdapter;
                    c.u.a.f_2 statement = adapter.a();
                    try {
                        ids = new ArrayList<>(entities.size());
                        int index = 0;
                        for (SosCallQueueEntity entity : entities) {
                            // Every entity reuses the same statement, so each binding must
                            // overwrite all four placeholders.
                            adapter.e(statement, entity);
                            ids.add(index, Long.valueOf(statement.N()));
                            index++;
                        }
                    } finally {
                        // The statement is handed back through d() even when an insert throws.
                        adapter.d(statement);
                    }
                    // k() is reached only after every entity was processed; an exception skips it
                    // and goes straight to h().
                    SosCallQueueDaoImpl.this.db.k();
                } finally {
                    SosCallQueueDaoImpl.this.db.h();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object update(Object obj, Continuation continuation) {
        SosCallQueueEntity sosCallQueueEntity = (SosCallQueueEntity) obj;
        return c.s.f_2.a(this.db, true, new UpdateCallCallable(this, sosCallQueueEntity), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return c.s.f_2.a(this.db, true, new Callable() {
            @Override
            public Object call() {
                // The statement is acquired before a() and g(), and is handed back through d()
                // only after h() in the finally block.
                c.u.a.f_2 acquire = SosCallQueueDaoImpl.this.clearStatement.a();
                o db = SosCallQueueDaoImpl.this.db;
                db.a();
                db.g();
                try {
                    acquire.m();
                    SosCallQueueDaoImpl.this.db.k();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.h();
                    SosCallQueueDaoImpl.this.clearStatement.d(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPhoneNumber(final String phoneNumber, Continuation<? super Unit> continuation) {
        return c.s.f_2.a(this.db, true, new Callable() {
            @Override
            public Object call() {
                c.u.a.f_2 acquire = SosCallQueueDaoImpl.this.deleteByPhoneStatement.a();
                String val = phoneNumber;
                if (val == null) {
                    acquire.q(1);
                } else {
                    acquire.k(1, val);
                }
                o db = SosCallQueueDaoImpl.this.db;
                db.a();
                db.g();
                try {
                    acquire.m();
                    SosCallQueueDaoImpl.this.db.k();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.h();
                    SosCallQueueDaoImpl.this.deleteByPhoneStatement.d(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirst(Continuation<? super SosCallQueueEntity> continuation) {
        final q acquire = q.h("SELECT * FROM sos_call_queue WHERE sos_call_queue.started = 1 ORDER BY `id` ASC LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final o db = this.db;
        class FirstStartedCallQuery implements Callable<SosCallQueueEntity> {
            @Override
            public SosCallQueueEntity call() {
                Cursor query = c.s.x.b_2.a(db, acquire, false, null);
                try {
                    int idIndex = c.q.m.E(query, "id");
                    int startedIndex = c.q.m.E(query, "started");
                    int phoneNumberIndex = c.q.m.E(query, "phone_number");
                    int nameIndex = c.q.m.E(query, "name");
                    SosCallQueueEntity sosCallQueueEntity = null;
                    if (query.moveToFirst()) {
                        Integer num = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                        // Any nonzero started value reads as true.
                        boolean z = query.getInt(startedIndex) != 0;
                        String string = query.isNull(phoneNumberIndex) ? null : query.getString(phoneNumberIndex);
                        sosCallQueueEntity = new SosCallQueueEntity(num, z, string, query.isNull(nameIndex) ? null : query.getString(nameIndex));
                    }
                    return sosCallQueueEntity;
                } finally {
                    query.close();
                    // This query runs once per getFirst call, so acquire is released right after
                    // it.
                    acquire.i();
                }
            }
        }
        FirstStartedCallQuery callable = new FirstStartedCallQuery();
        Object result;
        // Inside an open transaction the query runs directly; otherwise it is launched on the query dispatcher.
        if (db.i() && db.f()) {
            result = callable.call();
        } else {
            CoroutineContext context = ((g.r.j.a.c_2) continuation).p;
            u transactionElement = context.get(u.n);
            v dispatcher = c.q.m.F(db);
            h.a.h_2 cancellable = new h.a.h_2<>(b.d.a.c.a.Y1(continuation), 1);
            cancellable.r();
            w0 job = g.x.o.b.a1.m.k1.c_2.K(p0.n, dispatcher, null, new c.s.c_2(cancellable, null, dispatcher, callable, cancellationSignal), 2, null);
            cancellable.t(new c.s.d_2(job, dispatcher, callable, cancellationSignal));
            result = cancellable.q();
        }
        return result;
    }

    @Override
    public LiveData<SosCallQueueEntity> observeFirst() {
        final q acquire = q.h("SELECT * FROM sos_call_queue ORDER BY `id` ASC LIMIT 1", 0);
        return this.db.e.b(new String[]{"sos_call_queue"}, false, new Callable<SosCallQueueEntity>() {
            @Override
            public SosCallQueueEntity call() {
                Cursor query = c.s.x.b_2.a(db, acquire, false, null);
                try {
                    int idIndex = c.q.m.E(query, "id");
                    int startedIndex = c.q.m.E(query, "started");
                    int phoneNumberIndex = c.q.m.E(query, "phone_number");
                    int nameIndex = c.q.m.E(query, "name");
                    SosCallQueueEntity sosCallQueueEntity = null;
                    if (query.moveToFirst()) {
                        Integer num = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                        boolean z = query.getInt(startedIndex) != 0;
                        String string = query.isNull(phoneNumberIndex) ? null : query.getString(phoneNumberIndex);
                        sosCallQueueEntity = new SosCallQueueEntity(num, z, string, query.isNull(nameIndex) ? null : query.getString(nameIndex));
                    }
                    return sosCallQueueEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.i();
            }
        });
    }

}
