package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.data.model.SosCallQueueEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Row mapping and SQL for the sos_call_queue table (id, started, phone_number, name), with started
 * stored as 1 or 0.
 */
public final class SosCallQueueDaoImpl extends SosCallQueueDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter<SosCallQueueEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SosCallQueueEntity> updateAdapter;
    public final SharedSQLiteStatement deleteByPhoneStatement;
    public final SharedSQLiteStatement clearStatement;

    public SosCallQueueDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<SosCallQueueEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, SosCallQueueEntity value) {
                SosCallQueueEntity sosCallQueueEntity = value;
                Integer val = sosCallQueueEntity.id;
                if (val == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) val.intValue());
                }
                // true binds 1 and false binds 0; reads treat any nonzero value as true.
                statement.bindLong(2, sosCallQueueEntity.started ? 1 : 0);
                String val2 = sosCallQueueEntity.phoneNumber;
                if (val2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, val2);
                }
                String val3 = sosCallQueueEntity.name;
                if (val3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, val3);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR IGNORE: a row that clashes on a unique or primary key is skipped
                // rather than raising an error.
                return "INSERT OR IGNORE INTO `sos_call_queue` (`id`,`started`,`phone_number`,`name`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SosCallQueueEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, SosCallQueueEntity value) {
                SosCallQueueEntity sosCallQueueEntity = value;
                Integer val = sosCallQueueEntity.id;
                if (val == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) val.intValue());
                }
                statement.bindLong(2, sosCallQueueEntity.started ? 1 : 0);
                String val2 = sosCallQueueEntity.phoneNumber;
                if (val2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, val2);
                }
                String val3 = sosCallQueueEntity.name;
                if (val3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, val3);
                }
                // Index 5 binds id a second time for the WHERE clause; a null id matches no row,
                // since id = NULL is never true in SQL.
                Integer val4 = sosCallQueueEntity.id;
                if (val4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) val4.intValue());
                }
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT: a constraint violation fails this statement and undoes its own
                // changes.
                return "UPDATE OR ABORT `sos_call_queue` SET `id` = ?,`started` = ?,`phone_number` = ?,`name` = ? WHERE `id` = ?";
            }
        };
        this.deleteByPhoneStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sos_call_queue WHERE sos_call_queue.phone_number = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from sos_call_queue";
            }
        };
    }

    @Override
    public Object insertAll(final List<SosCallQueueEntity> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                RoomDatabase db = SosCallQueueDaoImpl.this.db;
                db.beginTransaction();
                List<Long> ids;
                try {
                    // Every entity reuses the adapter's statement, so each binding overwrites all
                    // four placeholders.
                    ids = SosCallQueueDaoImpl.this.insertAdapter.insertAndReturnIdsList(entities);
                    // Reached only after every entity was processed; an exception skips it and
                    // goes straight to endTransaction().
                    SosCallQueueDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    SosCallQueueDaoImpl.this.db.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object update(SosCallQueueEntity sosCallQueueEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateCallCallable(this, sosCallQueueEntity), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                // The statement is acquired before a() and g(), and is handed back through d()
                // only after h() in the finally block.
                SupportSQLiteStatement acquire = SosCallQueueDaoImpl.this.clearStatement.acquire();
                RoomDatabase db = SosCallQueueDaoImpl.this.db;
                db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SosCallQueueDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.endTransaction();
                    SosCallQueueDaoImpl.this.clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPhoneNumber(final String phoneNumber, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = SosCallQueueDaoImpl.this.deleteByPhoneStatement.acquire();
                String val = phoneNumber;
                if (val == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, val);
                }
                RoomDatabase db = SosCallQueueDaoImpl.this.db;
                db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SosCallQueueDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.endTransaction();
                    SosCallQueueDaoImpl.this.deleteByPhoneStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirstStarted(Continuation<? super SosCallQueueEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sos_call_queue WHERE sos_call_queue.started = 1 ORDER BY `id` ASC LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final RoomDatabase db = this.db;
        class FirstStartedCallQuery implements Callable<SosCallQueueEntity> {
            @Override
            public SosCallQueueEntity call() {
                Cursor query = DBUtil.query(db, acquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int startedIndex = CursorUtil.getColumnIndexOrThrow(query, "started");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "phone_number");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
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
                    // This query runs once per getFirstStarted call, so acquire is released right after
                    // it.
                    acquire.release();
                }
            }
        }
        FirstStartedCallQuery callable = new FirstStartedCallQuery();
        return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public LiveData<SosCallQueueEntity> observeFirst() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sos_call_queue ORDER BY `id` ASC LIMIT 1", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sos_call_queue"}, false, new Callable<SosCallQueueEntity>() {
            @Override
            public SosCallQueueEntity call() {
                Cursor query = DBUtil.query(db, acquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int startedIndex = CursorUtil.getColumnIndexOrThrow(query, "started");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "phone_number");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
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
                acquire.release();
            }
        });
    }

}
