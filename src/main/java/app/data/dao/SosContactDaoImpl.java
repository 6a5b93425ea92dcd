/*
 * Room DAO implementation for the sos_contact table, whose rows hold a name, a number, sms and
 * call flags and an integer sos_order. insert and update are suspending: they run
 * InsertContactCallable and UpdateContactCallable through CoroutinesRoom.execute, and those
 * classes reach back into this object's public db and adapters. deleteById, getById and
 * getByNumber are blocking and first assert they are not inside a suspending Room transaction.
 * observeAll returns LiveData of every contact sorted by sos_order, re-queried whenever Room
 * reports a change to the table.
 */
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

public final class SosContactDaoImpl extends SosContactDao {

    /**
     * Shared with the two callable classes, which open their transactions on it.
     */
    public final RoomDatabase db;
    /**
     * Binds id, name, number, sms_contact, call_contact and sos_order to placeholders 1 to 6, the
     * order of the column list in createQuery.
     */
    public final EntityInsertionAdapter<SosContactEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SosContactEntity> updateAdapter;
    /**
     * One prepared delete, reused through acquire and release, with the id bound per call.
     */
    public final SharedSQLiteStatement deleteStatement;

    public SosContactDaoImpl(RoomDatabase db) {
        this.db = db;
        insertAdapter = new EntityInsertionAdapter<SosContactEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, SosContactEntity sosContactEntity) {
                Integer id = sosContactEntity.id;
                // A null id becomes SQL NULL rather than an unboxing exception.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) id.intValue());
                }
                String name = sosContactEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String number = sosContactEntity.number;
                if (number == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, number);
                }
                // Both flags are stored as 1 or 0; readers turn any non-zero value back into true.
                statement.bindLong(4, sosContactEntity.smsContact ? 1 : 0);
                statement.bindLong(5, sosContactEntity.callContact ? 1 : 0);
                statement.bindLong(6, (long) sosContactEntity.sosOrder);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a uniqueness constraint without throwing;
                // insert then reports -1 instead of a row id.
                return "INSERT OR IGNORE INTO `sos_contact` (`id`,`name`,`number`,`sms_contact`,`call_contact`,`sos_order`) VALUES (?,?,?,?,?,?)";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<SosContactEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, SosContactEntity sosContactEntity) {
                Integer id = sosContactEntity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) id.intValue());
                }
                String name = sosContactEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String number = sosContactEntity.number;
                if (number == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, number);
                }
                statement.bindLong(4, sosContactEntity.smsContact ? 1 : 0);
                statement.bindLong(5, sosContactEntity.callContact ? 1 : 0);
                statement.bindLong(6, (long) sosContactEntity.sosOrder);
                // The WHERE id is the same field as the SET id, so a row keeps its key; a null id
                // matches no row because id = NULL is never true.
                Integer whereId = sosContactEntity.id;
                if (whereId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) whereId.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which leaves the
                // callable's transaction unmarked and so rolls it back.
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
        // Resolves to the new row id, or -1 when the insert was ignored.
        return CoroutinesRoom.execute(this.db, true, new InsertContactCallable(this, sosContactEntity), continuation);
    }

    @Override
    public Object update(SosContactEntity sosContactEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateContactCallable(this, sosContactEntity), continuation);
    }

    /**
     * Blocking delete of at most the rows with this id; an id that matches nothing deletes nothing
     * and raises no error.
     */
    @Override
    public void deleteById(int id) {
        // Throws if the calling thread is inside a suspending Room transaction, since this method
        // does blocking work.
        this.db.assertNotSuspendingTransaction();
        // The bound id replaces whatever the shared statement held from an earlier call.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, (long) id);
        RoomDatabase db = this.db;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // release() follows endTransaction(), so the statement is returned on both success and failure.
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Returns the contact with this id, or null when none matches.
     */
    @Override
    public SosContactEntity getById(int id) {
        // The argument count of 1 sizes the query's binding slots for the single placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from sos_contact WHERE sos_contact.id = ?", 1);
        statement.bindLong(1, (long) id);
        this.db.assertNotSuspendingTransaction();
        SosContactEntity sosContactEntity = null;
        Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            // Indices are resolved by column name, so the column order of SELECT * is irrelevant;
            // a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int smsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sms_contact");
            int callIndex = CursorUtil.getColumnIndexOrThrow(cursor, "call_contact");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sos_order");
            // Only the first row is mapped; with no match the cursor is empty and null is
            // returned.
            if (cursor.moveToFirst()) {
                Integer contactId = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String contactName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String contactNumber = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                // Any non-zero stored flag reads as true.
                boolean smsContact = cursor.getInt(smsIndex) != 0;
                boolean callContact = cursor.getInt(callIndex) != 0;
                int sosOrder = cursor.getInt(orderIndex);
                sosContactEntity = new SosContactEntity(contactId, contactName, contactNumber, smsContact, callContact, sosOrder);
            }
            return sosContactEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns the first contact with exactly this number, or null. The query has no ORDER BY, so
     * if several rows share the number, which one comes back is not fixed. A null number binds
     * NULL, which matches no row, so it returns null.
     */
    @Override
    public SosContactEntity getByNumber(String number) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from sos_contact WHERE sos_contact.number = ?", 1);
        if (number == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, number);
        }
        // The same guard as getById, after binding and before the blocking read.
        this.db.assertNotSuspendingTransaction();
        SosContactEntity sosContactEntity = null;
        Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int smsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sms_contact");
            int callIndex = CursorUtil.getColumnIndexOrThrow(cursor, "call_contact");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sos_order");
            if (cursor.moveToFirst()) {
                Integer contactId = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String contactName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String contactNumber = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                boolean smsContact = cursor.getInt(smsIndex) != 0;
                boolean callContact = cursor.getInt(callIndex) != 0;
                int sosOrder = cursor.getInt(orderIndex);
                sosContactEntity = new SosContactEntity(contactId, contactName, contactNumber, smsContact, callContact, sosOrder);
            }
            return sosContactEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Emits every contact sorted by ascending sos_order, re-queried on each change to sos_contact;
     * rows with equal sos_order have no fixed relative order.
     */
    @Override
    public LiveData<List<SosContactEntity>> observeAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from sos_contact ORDER BY sos_contact.sos_order", 0);
        // Refreshes are tied to sos_contact only; false means each re-query runs outside a
        // transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sos_contact"}, false, new Callable<List<SosContactEntity>>() {
            @Override
            public List<SosContactEntity> call() {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int smsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sms_contact");
                    int callIndex = CursorUtil.getColumnIndexOrThrow(cursor, "call_contact");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sos_order");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, not null.
                    ArrayList contacts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row is mapped with the same null and flag handling as getById: NULL
                        // text columns become null, and flags become true when non-zero.
                        contacts.add(new SosContactEntity(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex), cursor.getInt(smsIndex) != 0, cursor.getInt(callIndex) != 0, cursor.getInt(orderIndex)));
                    }
                    return contacts;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every refresh, so it is released only when the callable is
            // finalized, not after each run.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

}
