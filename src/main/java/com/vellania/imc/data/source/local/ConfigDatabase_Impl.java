/*
 * Concrete Room database over one `configs` table of six non-null TEXT columns keyed by `id`.
 * createOpenHelper wires a RoomOpenHelper delegate that Room drives through creating, migrating,
 * validating and opening the SQLite file. onOpen hands the open database to the invalidation
 * tracker before user callbacks run. clearAllTables empties the table inside a transaction and
 * then compacts the file. getConfigDao lazily builds one ConfigDaoImpl per database instance and
 * returns that same object to every caller.
 */
package com.vellania.imc.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.config.dao.ConfigDao;
import app.config.dao.ConfigDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class ConfigDatabase_Impl extends ConfigDatabase {

	// Volatile so that the unsynchronized first read in getConfigDao sees a fully published DAO
	// written by another thread.
	private volatile ConfigDao _configDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
		final RoomOpenHelper _openHelper =
				new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
					@Override
					public void createAllTables(final SupportSQLiteDatabase _db) {
						// Every column is NOT NULL and `id` is the sole primary key; this must
						// stay identical to the columns checked in onValidateSchema, or validation
						// reports a mismatch.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`partnerName` TEXT NOT NULL, `brandName` TEXT NOT NULL, `logoLink` TEXT NOT NULL, `primaryColor` TEXT NOT NULL, `secondaryColor` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
						_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
						// Stores the schema identity hash in Room's fixed row 42, so later opens
						// can compare it with the hash passed to RoomOpenHelper below.
						_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15be5660f1587b1f6e2b1a77647580a5')");
					}

					@Override
					public void dropAllTables(final SupportSQLiteDatabase _db) {
						_db.execSQL("DROP TABLE IF EXISTS `configs`");
						// mCallbacks is null when no callbacks were registered, so each loop is
						// guarded; the indexed loop reads the size once.
						if (mCallbacks != null) {
							for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
								// Runs after the table is dropped, letting each callback react to
								// the loss of data.
								mCallbacks.get(_i).onDestructiveMigration(_db);
							}
						}
					}

					@Override
					public void onCreate(final SupportSQLiteDatabase _db) {
						if (mCallbacks != null) {
							for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
								mCallbacks.get(_i).onCreate(_db);
							}
						}
					}

					@Override
					public void onOpen(final SupportSQLiteDatabase _db) {
						// The database reference and invalidation tracker are set before the
						// callbacks run, so callbacks see an initialized tracker.
						mDatabase = _db;
						internalInitInvalidationTracker(_db);
						if (mCallbacks != null) {
							for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
								mCallbacks.get(_i).onOpen(_db);
							}
						}
					}

					@Override
					public void onPreMigrate(final SupportSQLiteDatabase _db) {
					}

					@Override
					public void onPostMigrate(final SupportSQLiteDatabase _db) {
						// Room's DBUtil removes full-text-search sync triggers after any
						// migration; this schema creates none of its own.
						DBUtil.dropFtsSyncTriggers(_db);
					}

					@Override
					public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
						// Capacity 6 matches the six expected columns; the fourth Column argument
						// is the primary-key position, 0 for ordinary columns and 1 for `id`.
						final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(6);
						_columnsConfig.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsConfig.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsConfig.put("logoLink", new TableInfo.Column("logoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsConfig.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsConfig.put("secondaryColor", new TableInfo.Column("secondaryColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
						// No foreign keys or indices are expected, so these empty sets must equal
						// what TableInfo.read finds.
						final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoConfig = new TableInfo("configs", _columnsConfig, _foreignKeysConfig, _indicesConfig);
						final TableInfo _existingConfig = TableInfo.read(_db, "configs");
						// Any difference in columns, types, nullability, keys or indices fails
						// validation, and the message shows both the expected and the found table
						// info.
						if (!_infoConfig.equals(_existingConfig)) {
							return new RoomOpenHelper.ValidationResult(false, "configs(com.vellania.imc.data.BrandingConfig).\n"
									+ " Expected:\n" + _infoConfig + "\n"
									+ " Found:\n" + _existingConfig);
						}
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}, "15be5660f1587b1f6e2b1a77647580a5", "81b1e10eae27a93e3a211284f9088954");
		// The helper opens the configured file name with the RoomOpenHelper as its callback, so
		// the platform open path triggers create, migrate and validate.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name)
				.callback(_openHelper)
				.build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	public void clearAllTables() {
		// Throws on the main thread unless the configuration allows main-thread queries.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The delete runs in a Room transaction; endTransaction in finally commits only if
			// setTransactionSuccessful was reached, and rolls back otherwise.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `configs`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// After the transaction ends, a full WAL checkpoint flushes pending pages into the
			// main file; VACUUM, which SQLite refuses inside a transaction, runs only when no
			// outer transaction is still open.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only `configs` is observed, and there are no shadow tables or views to map, so both maps
		// are empty.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configs");
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Reports the converter classes ConfigDaoImpl declares, so Room can check that each one is
		// supplied.
		_typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getTypeConverters());
		return _typeConvertersMap;
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No auto-migration specs or auto-migrations exist; this method and the next return fresh
		// empty collections.
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	public List<Migration> getAutoMigrations(
			final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		final List<Migration> _autoMigrations = new ArrayList<Migration>();
		return _autoMigrations;
	}

	@Override
	public ConfigDao getConfigDao() {
		// Double-checked locking: the fast path skips the lock once the DAO is set, and the
		// recheck inside synchronized stops two threads from each creating a DAO.
		if (_configDao != null) {
			return _configDao;
		} else {
			synchronized(this) {
				if(_configDao == null) {
					_configDao = new ConfigDaoImpl(this);
				}
				return _configDao;
			}
		}
	}
}
