/*
 * Room database implementation for five tables: call contacts, SMS contacts, state, contacts and a
 * call queue. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables and
 * indexes, validates on open that each table's columns and indexes match what this code expects,
 * and on open stores the connection and starts invalidation tracking. The configured SQLite
 * factory then builds the real helper around that delegate. The TABLES array is shared by the
 * invalidation tracker, dropAllTables and clearAllTables. Each DAO getter builds its instance
 * lazily with double-checked locking on this.
 */
package br.com.cybenia.obasos.data.local.database.helper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ExtraDao;
import app.data.dao.SosCallQueueDao;
import app.data.dao.SosCallQueueDaoImpl;
import app.data.dao.SosContactDao;
import app.data.dao.SosContactDaoImpl;
import app.data.dao.SosStateDao;
import app.data.dao.SosStateDaoImpl;
import app.data.dao.TypeDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

	/**
	 * The invalidation tracker, dropAllTables and clearAllTables all read this array, so a new
	 * table must be added here as well as in createAllTables and onValidateSchema.
	 */
	private static final String[] TABLES =
			{"sos_contact_call", "sos_contact_sms", "sos_state", "sos_contact", "sos_call_queue"};

	/**
	 * Holds the SosStateDao returned by sosStateDao(). volatile lets the unlocked check in the
	 * getter see a fully built instance.
	 */
	public volatile SosStateDao stateDao;

	/**
	 * Lazily built by sosContactDao(); volatile for the same reason as stateDao.
	 */
	public volatile SosContactDao contactDao;

	/**
	 * Holds the SosCallQueueDao returned by sosCallQueueDao().
	 */
	public volatile SosCallQueueDao callQueueDao;

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// There are no shadow tables or views, so both maps are empty and the tracker watches just
		// the five TABLES names.
		final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLES);
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Delegate(1) declares schema version 1. The first hash string after the delegate is the
		// same value createAllTables writes into room_master_table, which lets RoomOpenHelper
		// detect a stored schema that differs from this code.
		final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// Every statement uses IF NOT EXISTS, so running it against a database that
				// already has the table or index does not fail.
				db.execSQL("CREATE TABLE IF NOT EXISTS `sos_contact_call` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_name` TEXT, `contact_number` TEXT NOT NULL)");
				// This unique index keeps contact_number distinct within sos_contact_call only;
				// sos_contact_sms has its own index, so one number may appear in both tables.
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_call_contact_number` ON `sos_contact_call` (`contact_number`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `sos_contact_sms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_name` TEXT, `contact_number` TEXT NOT NULL)");
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_sms_contact_number` ON `sos_contact_sms` (`contact_number`)");
				// Both send dates are stored as NOT NULL TEXT, so every state row needs a value
				// for each.
				db.execSQL("CREATE TABLE IF NOT EXISTS `sos_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sms_state` INTEGER NOT NULL, `sms_send_date` TEXT NOT NULL, `call_state` INTEGER NOT NULL, `call_send_date` TEXT NOT NULL)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `sos_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `sms_contact` INTEGER NOT NULL, `call_contact` INTEGER NOT NULL, `sos_order` INTEGER NOT NULL)");
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_number` ON `sos_contact` (`number`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `sos_call_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `started` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `name` TEXT NOT NULL)");
				// Unlike the contact tables, this index is not unique, so the queue may hold the
				// same phone number more than once.
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_sos_call_queue_phone_number` ON `sos_call_queue` (`phone_number`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single row at this id however often tables are
				// created.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d9763bae8686f4c9c65a4d65ab7e44f')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				// SQLite drops each table's indexes along with it; room_master_table is not in
				// TABLES, so it survives.
				for (String table : TABLES) {
					db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase db) {
			}

			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				// The inherited mDatabase must point at the opened connection, and invalidation
				// tracking must start on that same connection, on every open.
				mDatabase = db;
				internalInitInvalidationTracker(db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				// Each block builds the expected TableInfo and compares it with what
				// TableInfo.read finds in the file. The first mismatch returns an invalid result
				// that names the entity class and prints both descriptions. In each Column, the
				// third argument is notNull and the fourth is the primary key position: 1 for id,
				// 0 for the others.
				final HashMap<String, TableInfo.Column> sosContactCallColumns = new HashMap<String, TableInfo.Column>(3);
				sosContactCallColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				sosContactCallColumns.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
				// notNull is true here to match TEXT NOT NULL in the CREATE statement, while id is
				// false because its declaration has no NOT NULL.
				sosContactCallColumns.put("contact_number", new TableInfo.Column("contact_number", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> sosContactCallForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> sosContactCallIndices = new HashSet<TableInfo.Index>(1);
				// The expected index must match the CREATE INDEX statement's name, uniqueness and
				// column list exactly, or validation fails.
				sosContactCallIndices.add(new TableInfo.Index("index_sos_contact_call_contact_number", true, Arrays.asList("contact_number")));
				final TableInfo sosContactCallExpected = new TableInfo("sos_contact_call", sosContactCallColumns, sosContactCallForeignKeys, sosContactCallIndices);
				final TableInfo sosContactCallFound = TableInfo.read(db, "sos_contact_call");
				if (!sosContactCallExpected.equals(sosContactCallFound)) {
					return new RoomOpenHelper.ValidationResult(false, "sos_contact_call(br.com.cybenia.obasos.data.local.database.model.SosContactCallEntity).\n"
							+ " Expected:\n" + sosContactCallExpected + "\n"
							+ " Found:\n" + sosContactCallFound);
				}
				final HashMap<String, TableInfo.Column> sosContactSmsColumns = new HashMap<String, TableInfo.Column>(3);
				sosContactSmsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				sosContactSmsColumns.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
				sosContactSmsColumns.put("contact_number", new TableInfo.Column("contact_number", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> sosContactSmsForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> sosContactSmsIndices = new HashSet<TableInfo.Index>(1);
				sosContactSmsIndices.add(new TableInfo.Index("index_sos_contact_sms_contact_number", true, Arrays.asList("contact_number")));
				final TableInfo sosContactSmsExpected = new TableInfo("sos_contact_sms", sosContactSmsColumns, sosContactSmsForeignKeys, sosContactSmsIndices);
				final TableInfo sosContactSmsFound = TableInfo.read(db, "sos_contact_sms");
				if (!sosContactSmsExpected.equals(sosContactSmsFound)) {
					return new RoomOpenHelper.ValidationResult(false, "sos_contact_sms(br.com.cybenia.obasos.data.local.database.model.SosContactSmsEntity).\n"
							+ " Expected:\n" + sosContactSmsExpected + "\n"
							+ " Found:\n" + sosContactSmsFound);
				}
				final HashMap<String, TableInfo.Column> sosStateColumns = new HashMap<String, TableInfo.Column>(5);
				sosStateColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				sosStateColumns.put("sms_state", new TableInfo.Column("sms_state", "INTEGER", true, 0, null, 1));
				sosStateColumns.put("sms_send_date", new TableInfo.Column("sms_send_date", "TEXT", true, 0, null, 1));
				sosStateColumns.put("call_state", new TableInfo.Column("call_state", "INTEGER", true, 0, null, 1));
				sosStateColumns.put("call_send_date", new TableInfo.Column("call_send_date", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> sosStateForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				// sos_state is created without an index, so an empty set is expected here.
				final HashSet<TableInfo.Index> sosStateIndices = new HashSet<TableInfo.Index>(0);
				final TableInfo sosStateExpected = new TableInfo("sos_state", sosStateColumns, sosStateForeignKeys, sosStateIndices);
				final TableInfo sosStateFound = TableInfo.read(db, "sos_state");
				if (!sosStateExpected.equals(sosStateFound)) {
					return new RoomOpenHelper.ValidationResult(false, "sos_state(br.com.cybenia.obasos.data.local.database.model.SosStateEntity).\n"
							+ " Expected:\n" + sosStateExpected + "\n"
							+ " Found:\n" + sosStateFound);
				}
				final HashMap<String, TableInfo.Column> sosContactColumns = new HashMap<String, TableInfo.Column>(6);
				sosContactColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				sosContactColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				sosContactColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
				sosContactColumns.put("sms_contact", new TableInfo.Column("sms_contact", "INTEGER", true, 0, null, 1));
				sosContactColumns.put("call_contact", new TableInfo.Column("call_contact", "INTEGER", true, 0, null, 1));
				sosContactColumns.put("sos_order", new TableInfo.Column("sos_order", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> sosContactForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> sosContactIndices = new HashSet<TableInfo.Index>(1);
				// The index is unique on number, mirroring index_sos_contact_number above.
				sosContactIndices.add(new TableInfo.Index("index_sos_contact_number", true, Arrays.asList("number")));
				final TableInfo sosContactExpected = new TableInfo("sos_contact", sosContactColumns, sosContactForeignKeys, sosContactIndices);
				final TableInfo sosContactFound = TableInfo.read(db, "sos_contact");
				if (!sosContactExpected.equals(sosContactFound)) {
					return new RoomOpenHelper.ValidationResult(false, "sos_contact(br.com.cybenia.obasos.data.local.database.model.SosContactEntity).\n"
							+ " Expected:\n" + sosContactExpected + "\n"
							+ " Found:\n" + sosContactFound);
				}
				final HashMap<String, TableInfo.Column> sosCallQueueColumns = new HashMap<String, TableInfo.Column>(4);
				sosCallQueueColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				sosCallQueueColumns.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
				sosCallQueueColumns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
				sosCallQueueColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> sosCallQueueForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> sosCallQueueIndices = new HashSet<TableInfo.Index>(1);
				// false here matches the non-unique CREATE INDEX for sos_call_queue.
				sosCallQueueIndices.add(new TableInfo.Index("index_sos_call_queue_phone_number", false, Arrays.asList("phone_number")));
				final TableInfo sosCallQueueExpected = new TableInfo("sos_call_queue", sosCallQueueColumns, sosCallQueueForeignKeys, sosCallQueueIndices);
				final TableInfo sosCallQueueFound = TableInfo.read(db, "sos_call_queue");
				if (!sosCallQueueExpected.equals(sosCallQueueFound)) {
					return new RoomOpenHelper.ValidationResult(false, "sos_call_queue(br.com.cybenia.obasos.data.local.database.model.SosCallQueueEntity).\n"
							+ " Expected:\n" + sosCallQueueExpected + "\n"
							+ " Found:\n" + sosCallQueueFound);
				}
				// Reached only after all five tables have matched their expected descriptions.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "9d9763bae8686f4c9c65a4d65ab7e44f", "3395b808ed159252afd3b38679763bd8");
		final Context context = configuration.context;
		final String name = configuration.name;
		// A null context is rejected here, before the SQLite factory is asked for a helper.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// The factory builds the helper with the database name and the RoomOpenHelper as callback,
		// so table creation, opening and schema checks all go through the delegate above.
		return configuration.sqliteOpenHelperFactory.create(
				SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
	}

	@Override
	public void clearAllTables() {
		// Rows are deleted, not tables, and all in one transaction: if any DELETE throws,
		// setTransactionSuccessful is skipped and endTransaction rolls back, so no table is left
		// partly cleared.
		final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		beginTransaction();
		try {
			for (String table : TABLES) {
				db.execSQL("DELETE FROM `" + table + "`");
			}
			setTransactionSuccessful();
		} finally {
			endTransaction();
		}
	}

	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		// Each of the five listed DAOs maps to an empty list, meaning none of them requires a type
		// converter.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(ExtraDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(TypeDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosStateDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosContactDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosCallQueueDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@Override
	public SosCallQueueDao sosCallQueueDao() {
		// Double-checked locking: the unlocked read skips the lock once the DAO exists, and the
		// second check under the lock stops two threads from each creating a SosCallQueueDaoImpl.
		// All three getters lock on this.
		if (callQueueDao != null) {
			return callQueueDao;
		} else {
			synchronized(this) {
				if(callQueueDao == null) {
					callQueueDao = new SosCallQueueDaoImpl(this);
				}
				return callQueueDao;
			}
		}
	}

	@Override
	public SosContactDao sosContactDao() {
		// Same pattern as sosCallQueueDao(); contactDao is set at most once.
		if (contactDao != null) {
			return contactDao;
		} else {
			synchronized(this) {
				if(contactDao == null) {
					contactDao = new SosContactDaoImpl(this);
				}
				return contactDao;
			}
		}
	}

	@Override
	public SosStateDao sosStateDao() {
		// Same pattern; the volatile stateDao ensures the unlocked read sees a fully constructed
		// SosStateDaoImpl.
		if (stateDao != null) {
			return stateDao;
		} else {
			synchronized(this) {
				if(stateDao == null) {
					stateDao = new SosStateDaoImpl(this);
				}
				return stateDao;
			}
		}
	}
}
