/*
 * Room data access for the sos_state table, which holds SMS and call state per id along with their
 * send dates as text. Writes go through two statement adapters that the constructor builds once.
 * insert and update hand a SosStateInsertCall or SosStateUpdateCall to CoroutinesRoom, which runs
 * it as a suspending call, and each call opens its own transaction around its adapter. Reads run
 * the same SELECT by id, either once on the calling thread or repeatedly as LiveData whenever
 * sos_state changes. Both read paths map only the first returned row and give null when none
 * matches.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.SosStateEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SosStateDaoImpl extends SosStateDao {

    // Shared with the two call classes, which read it to open and close their transactions.
    public final RoomDatabase database;

    // Prepared INSERT OR IGNORE statement, used by SosStateInsertCall through insertAndReturnId.
    public final EntityInsertionAdapter<SosStateEntity> insertionAdapter;

    // Prepared UPDATE statement, used by SosStateUpdateCall through handle.
    public final EntityDeletionOrUpdateAdapter<SosStateEntity> updateAdapter;

    public SosStateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SosStateEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row whose id already exists is left as it is, so insert never
                // overwrites stored state. Placeholders 1 to 5 follow this column list, and bind()
                // must bind them in the same order.
                return "INSERT OR IGNORE INTO `sos_state` (`id`,`sms_state`,`sms_send_date`,`call_state`,`call_send_date`) VALUES (?,?,?,?,?)";
            }

            // Nullable id and date fields bind SQL NULL, while the two int states are always bound
            // as numbers. For example, an entity with id null, smsState 1 and both dates null
            // binds NULL, 1, NULL, its call state, NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, SosStateEntity value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                statement.bindLong(2, value.smsState);
                if (value.smsSendDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.smsSendDate);
                }
                statement.bindLong(4, value.callState);
                if (value.callSendDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.callSendDate);
                }
            }
        };
        // Updates find the stored row by id and rewrite all five columns, id included.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SosStateEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement with an exception, so
                // SosStateUpdateCall never reaches setTransactionSuccessful for it.
                return "UPDATE OR ABORT `sos_state` SET `id` = ?,`sms_state` = ?,`sms_send_date` = ?,`call_state` = ?,`call_send_date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SosStateEntity value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                statement.bindLong(2, value.smsState);
                if (value.smsSendDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.smsSendDate);
                }
                statement.bindLong(4, value.callState);
                if (value.callSendDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.callSendDate);
                }
                // Placeholder 6 is the WHERE key and repeats the id. With a null id, WHERE id =
                // NULL matches no row, so nothing is updated.
                if (value.id == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.id);
                }
            }
        };
    }

    // Returns at once as a suspending call. The row id from insertAndReturnId reaches the caller
    // through the continuation after the transaction ends.
    @Override
    public Object insert(final SosStateEntity state, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new SosStateInsertCall(this, state), continuation);
    }

    // Completes with Unit, so the count of changed rows is not passed back to the caller.
    @Override
    public Object update(final SosStateEntity state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SosStateUpdateCall(this, state), continuation);
    }

    // Blocking lookup on the calling thread. It returns null when no row has the id.
    @Override
    public SosStateEntity getById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from sos_state WHERE sos_state.id = ?", 1);
        _statement.bindLong(1, id);
        // Room throws here when this thread is inside a suspending transaction, before any query
        // runs.
        database.assertNotSuspendingTransaction();
        SosStateEntity _result = null;
        // maybeCopy false reads straight from the database cursor, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each index lookup throws IllegalArgumentException if the result lacks that column,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSmsState = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_state");
            final int _cursorIndexOfSmsSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_send_date");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "call_state");
            final int _cursorIndexOfCallSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "call_send_date");
            // Only the first row is mapped. With no match the cursor is empty and _result stays
            // null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpSmsState;
                _tmpSmsState = _cursor.getInt(_cursorIndexOfSmsState);
                final String _tmpSmsSendDate;
                if (_cursor.isNull(_cursorIndexOfSmsSendDate)) {
                    _tmpSmsSendDate = null;
                } else {
                    _tmpSmsSendDate = _cursor.getString(_cursorIndexOfSmsSendDate);
                }
                final int _tmpCallState;
                _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                final String _tmpCallSendDate;
                if (_cursor.isNull(_cursorIndexOfCallSendDate)) {
                    _tmpCallSendDate = null;
                } else {
                    _tmpCallSendDate = _cursor.getString(_cursorIndexOfCallSendDate);
                }
                _result = new SosStateEntity(_tmpId, _tmpSmsState, _tmpSmsSendDate, _tmpCallState, _tmpCallSendDate);
            }
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws, and the
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // The LiveData reruns the query on a background executor whenever sos_state is invalidated
    // while it has active observers, and it emits null when no row matches.
    @Override
    public LiveData<SosStateEntity> observeById(int id) {
        // Acquired once and reused by every run of the callable below, so it is released in
        // finalize rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from sos_state WHERE sos_state.id = ?", 1);
        _statement.bindLong(1, id);
        // false means each run of the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"sos_state"}, false, new Callable<SosStateEntity>() {
            @Override
            public SosStateEntity call() {
                // Each run opens a fresh cursor over the same bound statement and closes it when
                // done.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSmsState = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_state");
                    final int _cursorIndexOfSmsSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_send_date");
                    final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "call_state");
                    final int _cursorIndexOfCallSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "call_send_date");
                    SosStateEntity _result = null;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpSmsState;
                        _tmpSmsState = _cursor.getInt(_cursorIndexOfSmsState);
                        final String _tmpSmsSendDate;
                        if (_cursor.isNull(_cursorIndexOfSmsSendDate)) {
                            _tmpSmsSendDate = null;
                        } else {
                            _tmpSmsSendDate = _cursor.getString(_cursorIndexOfSmsSendDate);
                        }
                        final int _tmpCallState;
                        _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                        final String _tmpCallSendDate;
                        if (_cursor.isNull(_cursorIndexOfCallSendDate)) {
                            _tmpCallSendDate = null;
                        } else {
                            _tmpCallSendDate = _cursor.getString(_cursorIndexOfCallSendDate);
                        }
                        _result = new SosStateEntity(_tmpId, _tmpSmsState, _tmpSmsSendDate, _tmpCallState, _tmpCallSendDate);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement once the callable is garbage collected, which is
                // after the LiveData no longer holds it.
                _statement.release();
            }
        });
    }
}
