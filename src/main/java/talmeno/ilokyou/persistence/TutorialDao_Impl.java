/*
 * Stores and reads Tutorial rows in the tutorial table through Room. Both writes are suspend calls
 * that Room runs on its transaction path, each inside its own database transaction. getAll returns
 * a Flow that reruns its query whenever Room reports that the tutorial table changed. The
 * insertion adapter and the delete statement are built once in the constructor and reused on every
 * call, and everything shares the one RoomDatabase.
 */
package talmeno.ilokyou.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import talmeno.ilokyou.entity.Tutorial;

/**
 * Database accessor for the tutorial table, in the form of Room's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TutorialDao_Impl implements TutorialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tutorial> __insertionAdapterOfTutorial;

  private final SharedSQLiteStatement __preparedStmtOfClearTutorialTable;

  public TutorialDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTutorial = new EntityInsertionAdapter<Tutorial>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it
        // instead of failing the insert; bind below fills the seven placeholders in this column
        // order.
        return "INSERT OR REPLACE INTO `tutorial` (`id`,`title`,`subTitle`,`url`,`preview`,`type`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Tutorial value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getSubTitle());
        stmt.bindString(4, value.getUrl());
        stmt.bindString(5, value.getPreview());
        stmt.bindString(6, value.getType());
        // position is the only column here whose getter is checked for null; a null is bound as
        // SQL NULL, and getAll reads it back as null.
        if (value.getPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPosition());
        }
      }
    };
    this.__preparedStmtOfClearTutorialTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tutorial";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The Tutorial columns need no type converters, so the list is empty.
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<Tutorial> tutorial, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list, so if any insert throws, none is kept, because
        // endTransaction without setTransactionSuccessful rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTutorial.insert(tutorial);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTutorialTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTutorialTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTutorialTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Tutorial>> getAll() {
    final String _sql = "SELECT * from tutorial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the tutorial table makes the Flow emit a fresh list after each insertAll or
    // clearTutorialTable; false keeps the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tutorial"}, new Callable<List<Tutorial>>() {
      @Override
      @NonNull
      public List<Tutorial> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the read does not depend on the column order SELECT
          // * returns; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<Tutorial> _result = new ArrayList<Tutorial>(_cursor.getCount());
          // An empty table gives an empty list, not null.
          while (_cursor.moveToNext()) {
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            _result.add(new Tutorial(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfTitle),
                _cursor.getString(_cursorIndexOfSubTitle),
                _cursor.getString(_cursorIndexOfUrl),
                _cursor.getString(_cursorIndexOfPreview),
                _cursor.getString(_cursorIndexOfType),
                _tmpPosition));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of the Flow reuses this query object, so it is handed back only when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }
}
