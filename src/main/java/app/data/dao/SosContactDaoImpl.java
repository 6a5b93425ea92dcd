package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import app.data.model.SosContactEntity;

import kotlin.Unit;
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

    public final RoomDatabase db;
    public final EntityInsertionAdapter<SosContactEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SosContactEntity> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public SosContactDaoImpl(RoomDatabase db) {
        this.db = db;
        insertAdapter = new EntityInsertionAdapter<SosContactEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, SosContactEntity value) {
                SosContactEntity sosContactEntity = value;
                Integer val = sosContactEntity.id;
                if (val == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) val.intValue());
                }
                String val2 = sosContactEntity.name;
                if (val2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, val2);
                }
                String val3 = sosContactEntity.number;
                if (val3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, val3);
                }
                statement.bindLong(4, sosContactEntity.smsContact ? 1 : 0);
                statement.bindLong(5, sosContactEntity.callContact ? 1 : 0);
                statement.bindLong(6, (long) sosContactEntity.sosOrder);
            }

            @Override
            public String createQuery() {
                // INSERT OR IGNORE: a row that clashes on a unique or primary key is skipped
                // without an error.
                return "INSERT OR IGNORE INTO `sos_contact` (`id`,`name`,`number`,`sms_contact`,`call_contact`,`sos_order`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new EntityDeletionOrUpdateAdapter<SosContactEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, SosContactEntity value) {
                SosContactEntity sosContactEntity = value;
                Integer val = sosContactEntity.id;
                if (val == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) val.intValue());
                }
                String val2 = sosContactEntity.name;
                if (val2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, val2);
                }
                String val3 = sosContactEntity.number;
                if (val3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, val3);
                }
                statement.bindLong(4, sosContactEntity.smsContact ? 1 : 0);
                statement.bindLong(5, sosContactEntity.callContact ? 1 : 0);
                statement.bindLong(6, (long) sosContactEntity.sosOrder);
                // Index 7 repeats id for the WHERE clause; a null id updates no row.
                Integer val4 = sosContactEntity.id;
                if (val4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) val4.intValue());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `sos_contact` SET `id` = ?,`name` = ?,`number` = ?,`sms_contact` = ?,`call_contact` = ?,`sos_order` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from sos_contact WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(SosContactEntity sosContactEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new InsertContactCallable(this, sosContactEntity), continuation);
    }

    @Override
    public Object update(SosContactEntity sosContactEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateContactCallable(this, sosContactEntity), continuation);
    }

    @Override
    public void deleteById(int id) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        acquire.bindLong(1, (long) id);
        RoomDatabase db = this.db;
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // d(acquire) follows h(), so the statement is returned on both success and failure.
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public SosContactEntity getById(int id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from sos_contact WHERE sos_contact.id = ?", 1);
        acquire.bindLong(1, (long) id);
        this.db.assertNotSuspendingTransaction();
        SosContactEntity sosContactEntity = null;
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(query, "number");
            int smsIndex = CursorUtil.getColumnIndexOrThrow(query, "sms_contact");
            int callIndex = CursorUtil.getColumnIndexOrThrow(query, "call_contact");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "sos_order");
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
            acquire.release();
        }
    }

    @Override
    public SosContactEntity getByNumber(String number) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from sos_contact WHERE sos_contact.number = ?", 1);
        if (number == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, number);
        }
        this.db.assertNotSuspendingTransaction();
        SosContactEntity sosContactEntity = null;
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(query, "number");
            int smsIndex = CursorUtil.getColumnIndexOrThrow(query, "sms_contact");
            int callIndex = CursorUtil.getColumnIndexOrThrow(query, "call_contact");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "sos_order");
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
            acquire.release();
        }
    }

    @Override
    public LiveData<List<SosContactEntity>> observeAll() {
        // Rows with equal sos_order come back in no fixed order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from sos_contact ORDER BY sos_contact.sos_order", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sos_contact"}, false, new Callable<List<SosContactEntity>>() {
            @Override
            public List<SosContactEntity> call() {
                Cursor query = DBUtil.query(db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "number");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sms_contact");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "call_contact");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "sos_order");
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
                acquire.release();
            }
        });
    }

}
