/*
 * Room DAO implementation for the sos_call_queue table, whose rows hold a phone number, a name and
 * a started flag under an integer id. Batch insert, update by id, delete by phone number and
 * delete-all run through CoroutinesRoom.execute inside a transaction, each on a statement or
 * adapter built once in the constructor and bound to the one shared RoomDatabase. getFirstStarted
 * reads the lowest-id started row once. observeFirst returns LiveData that re-runs a lowest-id
 * query whenever Room reports a change to the table.
 */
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

public final class SosCallQueueDaoImpl extends SosCallQueueDao {

    /**
     * Public so UpdateCallCallable can begin and end transactions on the same database as this
     * DAO.
     */
    public final RoomDatabase db;
    /**
     * Binds id, started, phone_number and name to placeholders 1 to 4 in that order, matching the
     * column list in createQuery.
     */
    public final EntityInsertionAdapter<SosCallQueueEntity> insertAdapter;
    /**
     * Used by UpdateCallCallable; binds the same four SET values and then the id again as
     * placeholder 5 for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<SosCallQueueEntity> updateAdapter;
    public final SharedSQLiteStatement deleteByPhoneStatement;
    public final SharedSQLiteStatement clearStatement;

    public SosCallQueueDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<SosCallQueueEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, SosCallQueueEntity sosCallQueueEntity) {
                Integer id = sosCallQueueEntity.id;
                // A null id is bound as SQL NULL instead of being unboxed, which would throw.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                // The boolean is stored as 1 or 0; both readers turn any non-zero value back into
                // true.
                statement.bindLong(2, sosCallQueueEntity.started ? 1 : 0);
                String phoneNumber = sosCallQueueEntity.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phoneNumber);
                }
                String name = sosCallQueueEntity.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, name);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a uniqueness constraint be skipped without an
                // exception, so a batch keeps going past it.
                return "INSERT OR IGNORE INTO `sos_call_queue` (`id`,`started`,`phone_number`,`name`) VALUES (?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SosCallQueueEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, SosCallQueueEntity sosCallQueueEntity) {
                Integer id = sosCallQueueEntity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                statement.bindLong(2, sosCallQueueEntity.started ? 1 : 0);
                String phoneNumber = sosCallQueueEntity.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phoneNumber);
                }
                String name = sosCallQueueEntity.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, name);
                }
                // The WHERE id is read from the same field as the SET id, so an update rewrites a
                // row under its own key; a null id binds NULL, and id = NULL matches no row, so
                // nothing is updated.
                Integer whereId = sosCallQueueEntity.id;
                if (whereId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, whereId.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw out of the callable, so the
                // transaction is ended without being marked successful and is rolled back.
                return "UPDATE OR ABORT `sos_call_queue` SET `id` = ?,`started` = ?,`phone_number` = ?,`name` = ? WHERE `id` = ?";
            }
        };
        // One prepared statement, reused through acquire and release; the phone number is bound
        // per call as placeholder 1.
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

    /**
     * Returns the row ids in the order of the input list, one per entity; a skipped row
     * contributes -1, so inserting A then a conflicting B gives [id of A, -1]. An empty list
     * commits an empty transaction and returns an empty list.
     */
    @Override
    public Object insertAll(final List<SosCallQueueEntity> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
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

    /**
     * UpdateCallCallable binds through updateAdapter, so the row is matched by the entity's id.
     */
    @Override
    public Object update(SosCallQueueEntity sosCallQueueEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateCallCallable(this, sosCallQueueEntity), continuation);
    }

    /**
     * Deletes every row; an observer of observeFirst is then re-queried and receives null.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                // The statement is acquired before beginTransaction() and executeUpdateDelete(),
                // and is handed back through release() only after endTransaction() in the finally
                // block.
                SupportSQLiteStatement statement = SosCallQueueDaoImpl.this.clearStatement.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SosCallQueueDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.endTransaction();
                    SosCallQueueDaoImpl.this.clearStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row with that exact number, not just the first. A null number binds NULL, and
     * phone_number = NULL is never true, so it deletes nothing.
     */
    @Override
    public Object deleteByPhoneNumber(final String phoneNumber, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = SosCallQueueDaoImpl.this.deleteByPhoneStatement.acquire();
                // Binding happens before beginTransaction, on the statement just taken from the
                // shared pool.
                if (phoneNumber == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, phoneNumber);
                }
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SosCallQueueDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SosCallQueueDaoImpl.this.db.endTransaction();
                    SosCallQueueDaoImpl.this.deleteByPhoneStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Yields the started row with the smallest id, or null when no row has started set to 1.
     */
    @Override
    public Object getFirstStarted(Continuation<? super SosCallQueueEntity> continuation) {
        // The query has no arguments, hence a bind count of 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sos_call_queue WHERE sos_call_queue.started = 1 ORDER BY `id` ASC LIMIT 1", 0);
        // The signal is handed to CoroutinesRoom.execute together with the callable, with
        // inTransaction false since this only reads.
        CancellationSignal cancellationSignal = new CancellationSignal();
        class FirstStartedCallQuery implements Callable<SosCallQueueEntity> {
            @Override
            public SosCallQueueEntity call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of yielding a wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "started");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    SosCallQueueEntity sosCallQueueEntity = null;
                    // LIMIT 1 allows at most one row; with none, moveToFirst is false and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        // Any non-zero stored value reads as started; 0 reads as not started.
                        boolean started = cursor.getInt(startedIndex) != 0;
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        sosCallQueueEntity = new SosCallQueueEntity(id, started, phoneNumber, cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                    }
                    return sosCallQueueEntity;
                } finally {
                    cursor.close();
                    // This query runs once per getFirstStarted call, so query is released right
                    // after it.
                    query.release();
                }
            }
        }
        FirstStartedCallQuery callable = new FirstStartedCallQuery();
        return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
    }

    /**
     * Unlike getFirstStarted this ignores the started flag: it tracks the lowest-id row of the
     * whole queue, and null once the queue is empty.
     */
    @Override
    public LiveData<SosCallQueueEntity> observeFirst() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sos_call_queue ORDER BY `id` ASC LIMIT 1", 0);
        // Listing sos_call_queue ties refreshes to writes on that table; false means each re-query
        // runs outside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sos_call_queue"}, false, new Callable<SosCallQueueEntity>() {
            @Override
            public SosCallQueueEntity call() {
                // Called again on every refresh, always with the same acquired query object.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "started");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    SosCallQueueEntity sosCallQueueEntity = null;
                    if (cursor.moveToFirst()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        boolean started = cursor.getInt(startedIndex) != 0;
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        sosCallQueueEntity = new SosCallQueueEntity(id, started, phoneNumber, cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                    }
                    return sosCallQueueEntity;
                } finally {
                    cursor.close();
                }
            }

            // Because every refresh reuses the query, it cannot be released after one run; it is
            // handed back only when the callable itself is finalized.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

}
