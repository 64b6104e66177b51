/*
 * Implements the config DAO over a Room database, using a table of configs that each hold five
 * string fields and an id. Each write goes through CoroutinesRoom.execute, wraps one statement in
 * its own transaction, and hands its result to the caller's continuation. Reads return LiveData
 * from the invalidation tracker, which reruns a query callable whenever the Configs table changes.
 * The adapters and shared statements are built once in the constructor and used by every call on
 * this instance.
 */
package app.config.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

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

import com.vellania.imc.data.ApplicationConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
  // Every adapter, statement and query here runs against this database, which also supplies the
  // transaction calls and the invalidation tracker.
  private final RoomDatabase database;

  // Upserts a config: with INSERT OR REPLACE, a row whose id already exists is replaced rather
  // than rejected.
  private final EntityInsertionAdapter<ApplicationConfig> insertionAdapter;

  // Updates the row that matches the entity's id, so a changed config must keep its id to reach
  // its row.
  private final EntityDeletionOrUpdateAdapter<ApplicationConfig> updateAdapter;

  // Pooled delete-by-id statement: each use acquires it, binds the id and releases it afterwards.
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ApplicationConfig>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `configs` (`partnerName`,`brandName`,`logoLink`,`primaryColor`,`secondaryColor`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ApplicationConfig entity) {
        // Binding positions must match the column list in createQuery, from partnerName at 1
        // through id at 6.
        statement.bindString(1, entity.getPartnerName());
        statement.bindString(2, entity.getBrandName());
        statement.bindString(3, entity.getLogoLink());
        statement.bindString(4, entity.getPrimaryColor());
        statement.bindString(5, entity.getSecondaryColor());
        statement.bindString(6, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ApplicationConfig>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's changes and throw, instead of
        // skipping rows.
        return "UPDATE OR ABORT `configs` SET `partnerName` = ?,`brandName` = ?,`logoLink` = ?,`primaryColor` = ?,`secondaryColor` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ApplicationConfig entity) {
        statement.bindString(1, entity.getPartnerName());
        statement.bindString(2, entity.getBrandName());
        statement.bindString(3, entity.getLogoLink());
        statement.bindString(4, entity.getPrimaryColor());
        statement.bindString(5, entity.getSecondaryColor());
        statement.bindString(6, entity.getId());
        // Parameter 7 feeds the WHERE clause, so the row is found by the same id that is written
        // back.
        statement.bindString(7, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM Configs WHERE id = ?");
        return _sql.toString();
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM Configs");
        return _sql.toString();
      }
    };
  }

  // Returns no type converters, since every column is bound and read as a plain string.
  public static List getTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertConfig(final ApplicationConfig config, Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in a transaction context; its result reaches the
    // caller through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // rolls the write back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(config);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConfig(final String id, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound before the transaction opens, and the outer finally returns the
        // statement to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          database.beginTransaction();
          try {
            // Counts the rows removed, which is 0 when no row has this id.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateConfig(final ApplicationConfig config, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle's row count is not used, so a config whose id has no row completes without
          // error.
          updateAdapter.handle(config);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ApplicationConfig>> getAllConfigs() {
    final String _sql = "SELECT * FROM Configs";
    // This query has no bind arguments. It stays alive for the lifetime of the LiveData and is
    // released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable on each change to the Configs table; false means the query is not
    // wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"Configs"}, false, new Callable<List<ApplicationConfig>>() {
      @Override
      public List<ApplicationConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so a missing column throws instead
          // of a wrong field being read.
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "logoLink");
          final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColor");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<ApplicationConfig> _result = new ArrayList<ApplicationConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApplicationConfig _item;
            final String _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            final String _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpLogoLink = _cursor.getString(_cursorIndexOfLogoLink);
            final String _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            // Constructor arguments follow the same column order as the insert adapter's bindings.
            _item = new ApplicationConfig(_tmpPartnerName,_tmpBrandName,_tmpLogoLink,_tmpPrimaryColor,_tmpSecondaryColor,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ApplicationConfig> getConfigById(final String id) {
    final String _sql = "SELECT * FROM Configs WHERE id = ?";
    // The id is bound once here, so every rerun of the LiveData queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return database.getInvalidationTracker().createLiveData(new String[]{"Configs"}, false, new Callable<ApplicationConfig>() {
      @Override
      public ApplicationConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "logoLink");
          final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColor");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ApplicationConfig _result;
          // Only the first matching row is read, and when no row matches the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            final String _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpLogoLink = _cursor.getString(_cursorIndexOfLogoLink);
            final String _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            _result = new ApplicationConfig(_tmpPartnerName,_tmpBrandName,_tmpLogoLink,_tmpPrimaryColor,_tmpSecondaryColor,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
