package app.config.dao;

import U8.F_2;

import Y8.d_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b0.A_2;
import b0.f_2;
import b0.j_2;
import b0.k_2;
import b0.s_2;
import b0.v_2;

import entity.ApplicationConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
  private final s_2 database;

  private final k_2<ApplicationConfig> insertionAdapter;

  private final j_2<ApplicationConfig> updateAdapter;

  private final A_2 deleteByIdStatement;

  private final A_2 deleteAllStatement;

  public ConfigDaoImpl(s_2 database) {
    this.database = database;
    this.insertionAdapter = new k_2<ApplicationConfig>(database) {
      @Override
      protected String e() {
        // INSERT OR REPLACE: a row that clashes on a unique or primary key is replaced rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `configs` (`partnerName`,`brandName`,`logoLink`,`primaryColor`,`secondaryColor`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void i(g0.k_2 statement, ApplicationConfig entity) {
        // Bind positions follow the column list above: 1 partnerName through 6 id. Reordering
        // either side puts values in the wrong columns.
        statement.g(1, entity.getPartnerName());
        statement.g(2, entity.getBrandName());
        statement.g(3, entity.getLogoLink());
        statement.g(4, entity.getPrimaryColor());
        statement.g(5, entity.getSecondaryColor());
        statement.g(6, entity.getId());
      }
    };
    this.updateAdapter = new j_2<ApplicationConfig>(database) {
      @Override
      protected String e() {
        // OR ABORT: a constraint violation stops this statement and undoes its changes. Every
        // column is rewritten, id included.
        return "UPDATE OR ABORT `configs` SET `partnerName` = ?,`brandName` = ?,`logoLink` = ?,`primaryColor` = ?,`secondaryColor` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(g0.k_2 statement, ApplicationConfig entity) {
        statement.g(1, entity.getPartnerName());
        statement.g(2, entity.getBrandName());
        statement.g(3, entity.getLogoLink());
        statement.g(4, entity.getPrimaryColor());
        statement.g(5, entity.getSecondaryColor());
        statement.g(6, entity.getId());
        // Position 7 feeds the WHERE clause. The same id is bound to SET and WHERE, so a row's id
        // never changes here.
        statement.g(7, entity.getId());
      }
    };
    this.deleteByIdStatement = new A_2(database) {
      @Override
      public String e() {
        final StringBuilder _sql = new StringBuilder();
        // SQLite table names are case-insensitive, so Configs names the same table as configs in
        // the insert.
        _sql.append("DELETE FROM Configs WHERE id = ?");
        return _sql.toString();
      }
    };
    this.deleteAllStatement = new A_2(database) {
      @Override
      public String e() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM Configs");
        return _sql.toString();
      }
    };
  }

  public static List getTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertConfig(final ApplicationConfig config, d_2<? super F_2> $completion) {
    return f_2.a(database, true, new Callable<F_2>() {
      @Override
      public F_2 call() throws Exception {
        // If the write throws, C() is skipped. The finally still runs i(), so the bracket opened
        // by e() is always closed.
        database.e();
        try {
          insertionAdapter.j(config);
          database.C();
          return F_2.a;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConfig(final String id, d_2<? super Integer> $completion) {
    return f_2.a(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is handed back in the outer finally once the bracket ends, whether or not
        // the delete throws.
        final g0.k_2 _stmt = deleteByIdStatement.b();
        int _argIndex = 1;
        _stmt.g(_argIndex, id);
        try {
          database.e();
          try {
            final Integer _result = _stmt.V();
            database.C();
            return _result;
          } finally {
            database.i();
          }
        } finally {
          deleteByIdStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateConfig(final ApplicationConfig config, d_2<? super F_2> $completion) {
    return f_2.a(database, true, new Callable<F_2>() {
      @Override
      public F_2 call() throws Exception {
        database.e();
        try {
          // Same bracket as insertConfig: C() only on success, i() always.
          updateAdapter.j(config);
          database.C();
          return F_2.a;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ApplicationConfig>> getAllConfigs() {
    final String _sql = "SELECT * FROM Configs";
    // No bind arguments. The same statement is used on every run of the callable and released only
    // in finalize.
    final v_2 _statement = v_2.c(_sql, 0);
    return database.m().e(new String[]{"Configs"}, false, new Callable<List<ApplicationConfig>>() {
      @Override
      public List<ApplicationConfig> call() throws Exception {
        // The cursor is closed in finally even if reading a row throws.
        final Cursor _cursor = d0.b_2.b(database, _statement, false, null);
        try {
          // Column indexes are resolved once per run, before the row loop.
          final int _cursorIndexOfPartnerName = d0.a_2.d(_cursor, "partnerName");
          final int _cursorIndexOfBrandName = d0.a_2.d(_cursor, "brandName");
          final int _cursorIndexOfLogoLink = d0.a_2.d(_cursor, "logoLink");
          final int _cursorIndexOfPrimaryColor = d0.a_2.d(_cursor, "primaryColor");
          final int _cursorIndexOfSecondaryColor = d0.a_2.d(_cursor, "secondaryColor");
          final int _cursorIndexOfId = d0.a_2.d(_cursor, "id");
          // An empty table yields an empty list, never null.
          final List<ApplicationConfig> _result = new ArrayList<ApplicationConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApplicationConfig _item;
            final String _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            final String _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpLogoLink = _cursor.getString(_cursorIndexOfLogoLink);
            final String _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            // Argument order is partnerName, brandName, logoLink, primaryColor, secondaryColor,
            // id, matching the insert's column order.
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
        _statement.m();
      }
    });
  }

  @Override
  public LiveData<ApplicationConfig> getConfigById(final String id) {
    final String _sql = "SELECT * FROM Configs WHERE id = ?";
    // One bind slot. The id is bound once here, so every re-run reads the same id.
    final v_2 _statement = v_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.g(_argIndex, id);
    return database.m().e(new String[]{"Configs"}, false, new Callable<ApplicationConfig>() {
      @Override
      public ApplicationConfig call() throws Exception {
        final Cursor _cursor = d0.b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerName = d0.a_2.d(_cursor, "partnerName");
          final int _cursorIndexOfBrandName = d0.a_2.d(_cursor, "brandName");
          final int _cursorIndexOfLogoLink = d0.a_2.d(_cursor, "logoLink");
          final int _cursorIndexOfPrimaryColor = d0.a_2.d(_cursor, "primaryColor");
          final int _cursorIndexOfSecondaryColor = d0.a_2.d(_cursor, "secondaryColor");
          final int _cursorIndexOfId = d0.a_2.d(_cursor, "id");
          final ApplicationConfig _result;
          // Only the first row is read. With no matching row the callable returns null.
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
        _statement.m();
      }
    });
  }
}
