package br.com.cybenia.obasos.data.local.database.helper;

import android.content.Context;

import c.s.g_2;
import c.s.n;
import c.s.p;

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

/**
 * Holds the schema for five tables and lazily built DAO singletons.
 */
public final class AppDatabase_Impl extends AppDatabase {

	/**
	 * Holds the SosStateDao returned by settingsDao(). volatile lets the unlocked check in the
	 * getter see a fully built instance.
	 */
	public volatile SosStateDao callQueueDao;

	public volatile SosContactDao contactDao;

	/**
	 * Holds the SosCallQueueDao returned by baseDao().
	 */
	public volatile SosCallQueueDao stateDao;

	@Override
	public n c() {
		final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
		return new n(this, shadowTablesMap, viewTables,
				"sos_contact_call", "sos_contact_sms", "sos_state", "sos_contact", "sos_call_queue");
	}

	@Override
	public c.u.a.c_2 d(g_2 configuration) {
		final p openHelper = new p(configuration, new p.a(1) {
			@Override
			public void a(c.u.a.b_2 db) {
				// Creates every table and index. IF NOT EXISTS makes a repeated run leave existing
				// data untouched.
				db.j("CREATE TABLE IF NOT EXISTS `sos_contact_call` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_name` TEXT, `contact_number` TEXT NOT NULL)");
				// contact_number is unique per table, so the same number cannot be stored twice in
				// sos_contact_call. The same holds for sos_contact_sms and for number in
				// sos_contact.
				db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_call_contact_number` ON `sos_contact_call` (`contact_number`)");
				db.j("CREATE TABLE IF NOT EXISTS `sos_contact_sms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_name` TEXT, `contact_number` TEXT NOT NULL)");
				db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_sms_contact_number` ON `sos_contact_sms` (`contact_number`)");
				db.j("CREATE TABLE IF NOT EXISTS `sos_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sms_state` INTEGER NOT NULL, `sms_send_date` TEXT NOT NULL, `call_state` INTEGER NOT NULL, `call_send_date` TEXT NOT NULL)");
				db.j("CREATE TABLE IF NOT EXISTS `sos_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `sms_contact` INTEGER NOT NULL, `call_contact` INTEGER NOT NULL, `sos_order` INTEGER NOT NULL)");
				db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_contact_number` ON `sos_contact` (`number`)");
				db.j("CREATE TABLE IF NOT EXISTS `sos_call_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `started` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `name` TEXT NOT NULL)");
				// This index is not unique, so one phone number may be queued several times.
				db.j("CREATE INDEX IF NOT EXISTS `index_sos_call_queue_phone_number` ON `sos_call_queue` (`phone_number`)");
				db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single row with id 42. The hash must equal the first
				// hash passed to the helper below.
				db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d9763bae8686f4c9c65a4d65ab7e44f')");
			}

			@Override
			public p.b_2 b(c.u.a.b_2 db) {
				final HashMap<String, c.s.x.c_2.a> sosContactCallColumns = new HashMap<String, c.s.x.c_2.a>(3);
				// Must stay in step with the CREATE statement: the boolean is true exactly for NOT
				// NULL columns, and 1 appears only on the primary key id. Changing one side
				// without the other makes validation fail.
				sosContactCallColumns.put("id", new c.s.x.c_2.a("id", "INTEGER", false, 1, null, 1));
				sosContactCallColumns.put("contact_name", new c.s.x.c_2.a("contact_name", "TEXT", false, 0, null, 1));
				sosContactCallColumns.put("contact_number", new c.s.x.c_2.a("contact_number", "TEXT", true, 0, null, 1));
				final HashSet<c.s.x.c_2.b_2> sosContactCallForeignKeys = new HashSet<c.s.x.c_2.b_2>(0);
				final HashSet<c.s.x.c_2.d_2> sosContactCallIndices = new HashSet<c.s.x.c_2.d_2>(1);
				// Name, uniqueness and column list must match the CREATE UNIQUE INDEX statement.
				sosContactCallIndices.add(new c.s.x.c_2.d_2("index_sos_contact_call_contact_number", true, Arrays.asList("contact_number")));
				final c.s.x.c_2 sosContactCallExpected = new c.s.x.c_2("sos_contact_call", sosContactCallColumns, sosContactCallForeignKeys, sosContactCallIndices);
				// Reads the table as it actually exists in the opened database.
				final c.s.x.c_2 sosContactCallFound = c.s.x.c_2.a(db, "sos_contact_call");
				if (!sosContactCallExpected.equals(sosContactCallFound)) {
					return new p.b_2(false, "sos_contact_call(br.com.cybenia.obasos.data.local.database.model.SosContactCallEntity).\n"
							+ " Expected:\n" + sosContactCallExpected + "\n"
							+ " Found:\n" + sosContactCallFound);
				}
				final HashMap<String, c.s.x.c_2.a> sosContactSmsColumns = new HashMap<String, c.s.x.c_2.a>(3);
				sosContactSmsColumns.put("id", new c.s.x.c_2.a("id", "INTEGER", false, 1, null, 1));
				sosContactSmsColumns.put("contact_name", new c.s.x.c_2.a("contact_name", "TEXT", false, 0, null, 1));
				sosContactSmsColumns.put("contact_number", new c.s.x.c_2.a("contact_number", "TEXT", true, 0, null, 1));
				final HashSet<c.s.x.c_2.b_2> sosContactSmsForeignKeys = new HashSet<c.s.x.c_2.b_2>(0);
				final HashSet<c.s.x.c_2.d_2> sosContactSmsIndices = new HashSet<c.s.x.c_2.d_2>(1);
				sosContactSmsIndices.add(new c.s.x.c_2.d_2("index_sos_contact_sms_contact_number", true, Arrays.asList("contact_number")));
				final c.s.x.c_2 sosContactSmsExpected = new c.s.x.c_2("sos_contact_sms", sosContactSmsColumns, sosContactSmsForeignKeys, sosContactSmsIndices);
				final c.s.x.c_2 sosContactSmsFound = c.s.x.c_2.a(db, "sos_contact_sms");
				if (!sosContactSmsExpected.equals(sosContactSmsFound)) {
					return new p.b_2(false, "sos_contact_sms(br.com.cybenia.obasos.data.local.database.model.SosContactSmsEntity).\n"
							+ " Expected:\n" + sosContactSmsExpected + "\n"
							+ " Found:\n" + sosContactSmsFound);
				}
				final HashMap<String, c.s.x.c_2.a> sosStateColumns = new HashMap<String, c.s.x.c_2.a>(5);
				sosStateColumns.put("id", new c.s.x.c_2.a("id", "INTEGER", false, 1, null, 1));
				sosStateColumns.put("sms_state", new c.s.x.c_2.a("sms_state", "INTEGER", true, 0, null, 1));
				sosStateColumns.put("sms_send_date", new c.s.x.c_2.a("sms_send_date", "TEXT", true, 0, null, 1));
				sosStateColumns.put("call_state", new c.s.x.c_2.a("call_state", "INTEGER", true, 0, null, 1));
				sosStateColumns.put("call_send_date", new c.s.x.c_2.a("call_send_date", "TEXT", true, 0, null, 1));
				final HashSet<c.s.x.c_2.b_2> sosStateForeignKeys = new HashSet<c.s.x.c_2.b_2>(0);
				final HashSet<c.s.x.c_2.d_2> sosStateIndices = new HashSet<c.s.x.c_2.d_2>(0);
				final c.s.x.c_2 sosStateExpected = new c.s.x.c_2("sos_state", sosStateColumns, sosStateForeignKeys, sosStateIndices);
				final c.s.x.c_2 sosStateFound = c.s.x.c_2.a(db, "sos_state");
				if (!sosStateExpected.equals(sosStateFound)) {
					return new p.b_2(false, "sos_state(br.com.cybenia.obasos.data.local.database.model.SosStateEntity).\n"
							+ " Expected:\n" + sosStateExpected + "\n"
							+ " Found:\n" + sosStateFound);
				}
				final HashMap<String, c.s.x.c_2.a> sosContactColumns = new HashMap<String, c.s.x.c_2.a>(6);
				sosContactColumns.put("id", new c.s.x.c_2.a("id", "INTEGER", false, 1, null, 1));
				sosContactColumns.put("name", new c.s.x.c_2.a("name", "TEXT", true, 0, null, 1));
				sosContactColumns.put("number", new c.s.x.c_2.a("number", "TEXT", true, 0, null, 1));
				sosContactColumns.put("sms_contact", new c.s.x.c_2.a("sms_contact", "INTEGER", true, 0, null, 1));
				sosContactColumns.put("call_contact", new c.s.x.c_2.a("call_contact", "INTEGER", true, 0, null, 1));
				sosContactColumns.put("sos_order", new c.s.x.c_2.a("sos_order", "INTEGER", true, 0, null, 1));
				final HashSet<c.s.x.c_2.b_2> sosContactForeignKeys = new HashSet<c.s.x.c_2.b_2>(0);
				final HashSet<c.s.x.c_2.d_2> sosContactIndices = new HashSet<c.s.x.c_2.d_2>(1);
				sosContactIndices.add(new c.s.x.c_2.d_2("index_sos_contact_number", true, Arrays.asList("number")));
				final c.s.x.c_2 sosContactExpected = new c.s.x.c_2("sos_contact", sosContactColumns, sosContactForeignKeys, sosContactIndices);
				final c.s.x.c_2 sosContactFound = c.s.x.c_2.a(db, "sos_contact");
				if (!sosContactExpected.equals(sosContactFound)) {
					return new p.b_2(false, "sos_contact(br.com.cybenia.obasos.data.local.database.model.SosContactEntity).\n"
							+ " Expected:\n" + sosContactExpected + "\n"
							+ " Found:\n" + sosContactFound);
				}
				final HashMap<String, c.s.x.c_2.a> sosCallQueueColumns = new HashMap<String, c.s.x.c_2.a>(4);
				sosCallQueueColumns.put("id", new c.s.x.c_2.a("id", "INTEGER", false, 1, null, 1));
				sosCallQueueColumns.put("started", new c.s.x.c_2.a("started", "INTEGER", true, 0, null, 1));
				sosCallQueueColumns.put("phone_number", new c.s.x.c_2.a("phone_number", "TEXT", true, 0, null, 1));
				sosCallQueueColumns.put("name", new c.s.x.c_2.a("name", "TEXT", true, 0, null, 1));
				final HashSet<c.s.x.c_2.b_2> sosCallQueueForeignKeys = new HashSet<c.s.x.c_2.b_2>(0);
				final HashSet<c.s.x.c_2.d_2> sosCallQueueIndices = new HashSet<c.s.x.c_2.d_2>(1);
				// false matches the plain CREATE INDEX for sos_call_queue.
				sosCallQueueIndices.add(new c.s.x.c_2.d_2("index_sos_call_queue_phone_number", false, Arrays.asList("phone_number")));
				final c.s.x.c_2 sosCallQueueExpected = new c.s.x.c_2("sos_call_queue", sosCallQueueColumns, sosCallQueueForeignKeys, sosCallQueueIndices);
				final c.s.x.c_2 sosCallQueueFound = c.s.x.c_2.a(db, "sos_call_queue");
				if (!sosCallQueueExpected.equals(sosCallQueueFound)) {
					return new p.b_2(false, "sos_call_queue(br.com.cybenia.obasos.data.local.database.model.SosCallQueueEntity).\n"
							+ " Expected:\n" + sosCallQueueExpected + "\n"
							+ " Found:\n" + sosCallQueueFound);
				}
				return new p.b_2(true, null);
			}
		}, "9d9763bae8686f4c9c65a4d65ab7e44f", "3395b808ed159252afd3b38679763bd8");
		final Context context = configuration.b;
		final String name = configuration.c;
		// The helper cannot be built without a context, so this throws instead of returning.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final c.u.a.g.c_2 openHelperFactory = (c.u.a.g.c_2) configuration.a;
		return new c.u.a.g.b_2(context, name, openHelper, false);
	}

	@Override
	public Map<Class<?>, List<Class<?>>> e() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(ExtraDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(TypeDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosStateDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosContactDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(SosCallQueueDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@Override
	public SosCallQueueDao baseDao() {
		if (stateDao != null) {
			return stateDao;
		} else {
			synchronized(this) {
				if(stateDao == null) {
					stateDao = new SosCallQueueDaoImpl(this);
				}
				return stateDao;
			}
		}
	}

	@Override
	public SosContactDao sosDao() {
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
	public SosStateDao settingsDao() {
		if (callQueueDao != null) {
			return callQueueDao;
		} else {
			synchronized(this) {
				if(callQueueDao == null) {
					callQueueDao = new SosStateDaoImpl(this);
				}
				return callQueueDao;
			}
		}
	}
}
