package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.s.o;
import c.s.q;
import c.s.t;

import app.data.model.SosContactEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Row mapping and SQL for sos_contact (id, name, number, sms_contact, call_contact, sos_order);
 * both flags are stored as 1 or 0.
 */
public final class SosContactDaoImpl extends SosContactDao {

    public final o db;
    public final c.s.j<SosContactEntity> insertAdapter;
    public final c.s.i<SosContactEntity> updateAdapter;
    public final t deleteStatement;

    public SosContactDaoImpl(o db) {
        this.db = db;
        insertAdapter = new c.s.j<SosContactEntity>(db) {

            @Override
            public void e(c.u.a.f_2 statement, SosContactEntity value) {
                SosContactEntity sosContactEntity = value;
                Integer val = sosContactEntity.id;
                if (val == null) {
                    statement.q(1);
                } else {
                    statement.D(1, (long) val.intValue());
                }
                String val2 = sosContactEntity.name;
                if (val2 == null) {
                    statement.q(2);
                } else {
                    statement.k(2, val2);
                }
                String val3 = sosContactEntity.number;
                if (val3 == null) {
                    statement.q(3);
                } else {
                    statement.k(3, val3);
                }
                statement.D(4, sosContactEntity.smsContact ? 1 : 0);
                statement.D(5, sosContactEntity.callContact ? 1 : 0);
                statement.D(6, (long) sosContactEntity.sosOrder);
            }

            @Override
            public String c() {
                // INSERT OR IGNORE: a row that clashes on a unique or primary key is skipped
                // without an error.
                return "INSERT OR IGNORE INTO `sos_contact` (`id`,`name`,`number`,`sms_contact`,`call_contact`,`sos_order`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new c.s.i<SosContactEntity>(db) {

            @Override
            public void e(c.u.a.f_2 statement, SosContactEntity value) {
                SosContactEntity sosContactEntity = value;
                Integer val = sosContactEntity.id;
                if (val == null) {
                    statement.q(1);
                } else {
                    statement.D(1, (long) val.intValue());
                }
                String val2 = sosContactEntity.name;
                if (val2 == null) {
                    statement.q(2);
                } else {
                    statement.k(2, val2);
                }
                String val3 = sosContactEntity.number;
                if (val3 == null) {
                    statement.q(3);
                } else {
                    statement.k(3, val3);
                }
                statement.D(4, sosContactEntity.smsContact ? 1 : 0);
                statement.D(5, sosContactEntity.callContact ? 1 : 0);
                statement.D(6, (long) sosContactEntity.sosOrder);
                // Index 7 repeats id for the WHERE clause; a null id updates no row.
                Integer val4 = sosContactEntity.id;
                if (val4 == null) {
                    statement.q(7);
                } else {
                    statement.D(7, (long) val4.intValue());
                }
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `sos_contact` SET `id` = ?,`name` = ?,`number` = ?,`sms_contact` = ?,`call_contact` = ?,`sos_order` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new t(db) {
            @Override
            public String c() {
                return "DELETE from sos_contact WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(Object obj, Continuation continuation) {
        SosContactEntity sosContactEntity = (SosContactEntity) obj;
        return c.s.f_2.a(this.db, true, new InsertContactCallable(this, sosContactEntity), continuation);
    }

    @Override
    public Object update(Object obj, Continuation continuation) {
        SosContactEntity sosContactEntity = (SosContactEntity) obj;
        return c.s.f_2.a(this.db, true, new UpdateContactCallable(this, sosContactEntity), continuation);
    }

    @Override
    public void deleteById(int id) {
        this.db.b();
        c.u.a.f_2 acquire = this.deleteStatement.a();
        acquire.D(1, (long) id);
        o db = this.db;
        db.a();
        db.g();
        try {
            acquire.m();
            db.k();
        } finally {
            db.h();
            // d(acquire) follows h(), so the statement is returned on both success and failure.
            this.deleteStatement.d(acquire);
        }
    }

    @Override
    public SosContactEntity getById(int id) {
        q acquire = q.h("SELECT * from sos_contact WHERE sos_contact.id = ?", 1);
        acquire.D(1, (long) id);
        this.db.b();
        SosContactEntity sosContactEntity = null;
        Cursor query = c.s.x.b_2.a(this.db, acquire, false, null);
        try {
            int idIndex = c.q.m.E(query, "id");
            int nameIndex = c.q.m.E(query, "name");
            int numberIndex = c.q.m.E(query, "number");
            int smsIndex = c.q.m.E(query, "sms_contact");
            int callIndex = c.q.m.E(query, "call_contact");
            int orderIndex = c.q.m.E(query, "sos_order");
            if (query.moveToFirst()) {
                Integer num = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                String string = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String string2 = query.isNull(numberIndex) ? null : query.getString(numberIndex);
                boolean z2 = query.getInt(smsIndex) != 0;
                boolean z = query.getInt(callIndex) != 0;
                // sos_order is read as a plain int, so the result never holds a null order.
                int i = query.getInt(orderIndex);
                sosContactEntity = new SosContactEntity(num, string, string2, z2, z, i);
            }
            return sosContactEntity;
        } finally {
            query.close();
            acquire.i();
        }
    }

    @Override
    public SosContactEntity getByNumber(String number) {
        q acquire = q.h("SELECT * from sos_contact WHERE sos_contact.number = ?", 1);
        if (number == null) {
            acquire.q(1);
        } else {
            acquire.k(1, number);
        }
        this.db.b();
        SosContactEntity sosContactEntity = null;
        Cursor query = c.s.x.b_2.a(this.db, acquire, false, null);
        try {
            int idIndex = c.q.m.E(query, "id");
            int nameIndex = c.q.m.E(query, "name");
            int numberIndex = c.q.m.E(query, "number");
            int smsIndex = c.q.m.E(query, "sms_contact");
            int callIndex = c.q.m.E(query, "call_contact");
            int orderIndex = c.q.m.E(query, "sos_order");
            if (query.moveToFirst()) {
                Integer num = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                String string = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String string2 = query.isNull(numberIndex) ? null : query.getString(numberIndex);
                boolean z2 = query.getInt(smsIndex) != 0;
                boolean z = query.getInt(callIndex) != 0;
                int i = query.getInt(orderIndex);
                sosContactEntity = new SosContactEntity(num, string, string2, z2, z, i);
            }
            return sosContactEntity;
        } finally {
            query.close();
            acquire.i();
        }
    }

    @Override
    public LiveData<List<SosContactEntity>> observeAll() {
        // Rows with equal sos_order come back in no fixed order.
        final q acquire = q.h("SELECT * from sos_contact ORDER BY sos_contact.sos_order", 0);
        return this.db.e.b(new String[]{"sos_contact"}, false, new Callable<List<SosContactEntity>>() {
            @Override
            public List<SosContactEntity> call() {
                Cursor query = c.s.x.b_2.a(db, acquire, false, null);
                try {
                    int columnIndexOrThrow = c.q.m.E(query, "id");
                    int columnIndexOrThrow2 = c.q.m.E(query, "name");
                    int columnIndexOrThrow3 = c.q.m.E(query, "number");
                    int columnIndexOrThrow4 = c.q.m.E(query, "sms_contact");
                    int columnIndexOrThrow5 = c.q.m.E(query, "call_contact");
                    int columnIndexOrThrow6 = c.q.m.E(query, "sos_order");
                    // The list is sized from the row count, so it does not grow while filling.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new SosContactEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6)));
                    }
                    return arrayList;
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
