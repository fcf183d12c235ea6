/*
 * Caches sub categories in one SQLite table through Room and exposes them by id, as a full list,
 * and as the ids flagged must-have. insertAll upserts a batch in one transaction through
 * CoroutinesRoom.execute. The reads share the readAll row mapper, or read bare ids. They return
 * LiveData or a Flow that re-runs its query whenever sub_category is invalidated. Writes and reads
 * share one Converters instance for the matching-id list and use CategoryType for the type column.
 */
package talmeno.ilokyou.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

import talmeno.ilokyou.entity.SubCategory;
import talmeno.ilokyou.entity.api.CategoryType;

/**
 * Database accessor for the sub_category table, in the form of Room's generated code. The category
 * type is stored as its apiValue and the matching object ids as a comma-separated string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategory> __insertionAdapterOfSubCategory;

  // Turns the matching-id list into stored text and back; a null result is stored as NULL, and a
  // NULL column reaches stringToIntMutList as null.
  private final Converters __converters = new Converters();

  public SubCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategory = new EntityInsertionAdapter<SubCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `order` is quoted because ORDER is an SQL keyword; OR REPLACE means a sub category whose
        // id already exists is overwritten with the new values.
        return "INSERT OR REPLACE INTO `sub_category` (`id`,`name`,`type`,`parentId`,`order`,`objectId`,`isMustHave`,`matchingObjectIds`,`isOnlyProAvailable`,`isParent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SubCategory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        // readAll reverses this with CategoryType.fromInteger, so the two must stay inverse of
        // each other.
        stmt.bindLong(3, CategoryType.toInteger(value.getType()));
        stmt.bindLong(4, value.getParentId());
        stmt.bindLong(5, value.getOrder());
        stmt.bindLong(6, value.getObjectId());
        // The three booleans are stored as 1 or 0, and getMustHaveIds relies on isMustHave being
        // exactly 1 for true.
        stmt.bindLong(7, value.isMustHave() ? 1 : 0);
        final String _tmp = __converters.intMutListToString(value.getMatchingObjectIds());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.isOnlyProAvailable() ? 1 : 0);
        stmt.bindLong(10, value.isParent() ? 1 : 0);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<SubCategory> subCategories, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows commit together: a failure on any row rolls back the whole batch, and an
          // empty list commits with no change.
          __insertionAdapterOfSubCategory.insert(subCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<SubCategory> findById(final int id) {
    final String _sql = "SELECT * from sub_category WHERE id = ?";
    // The id is bound once here, so the LiveData looks up that same id on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Any change to sub_category re-runs this lookup, even when the changed row has a different
    // id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sub_category"}, false, new Callable<SubCategory>() {
      @Override
      @Nullable
      public SubCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SubCategory> _rows = readAll(_cursor);
          // No row gives null; if several rows share the id, the first one the cursor returns is
          // used.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SubCategory>> getAllAsLiveData() {
    final String _sql = "SELECT * from sub_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"sub_category"}, false, new Callable<List<SubCategory>>() {
      @Override
      @Nullable
      public List<SubCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor is closed in finally, so readAll never closes it itself.
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<int[]> getMustHaveIds() {
    // Only id is selected, so the loop reads column 0. Example: three must-have rows give an array
    // of length 3 in cursor order; none gives an empty array, not null.
    final String _sql = "SELECT id from sub_category WHERE isMustHave = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"sub_category"}, false, new Callable<int[]>() {
      @Override
      @Nullable
      public int[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int[] _result = new int[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            _result[_index++] = _cursor.getInt(0);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SubCategory>> getAll() {
    final String _sql = "SELECT * from sub_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query and mapping as getAllAsLiveData, delivered as a Flow for coroutine callers; false
    // means the read is not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sub_category"}, new Callable<List<SubCategory>>() {
      @Override
      @NonNull
      public List<SubCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Maps every row still ahead of the cursor into entities; callers pass a fresh cursor and close
  // it themselves afterwards.
  private List<SubCategory> readAll(final Cursor _cursor) {
    // Columns are looked up by name, so the SELECT * column order does not matter; a missing
    // column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
    final int _cursorIndexOfIsMustHave = CursorUtil.getColumnIndexOrThrow(_cursor, "isMustHave");
    final int _cursorIndexOfMatchingObjectIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingObjectIds");
    final int _cursorIndexOfIsOnlyProAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlyProAvailable");
    final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
    // Sized to the row count, so no rows gives an empty list.
    final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // matchingObjectIds may be NULL, and is then passed to the converter as null instead of
      // being read as a string.
      final String _tmpMatching = _cursor.isNull(_cursorIndexOfMatchingObjectIds) ? null : _cursor.getString(_cursorIndexOfMatchingObjectIds);
      final SubCategory _item = new SubCategory(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfName),
          CategoryType.fromInteger(_cursor.getInt(_cursorIndexOfType)),
          _cursor.getInt(_cursorIndexOfParentId),
          _cursor.getInt(_cursorIndexOfOrder),
          _cursor.getInt(_cursorIndexOfObjectId),
          _cursor.getInt(_cursorIndexOfIsMustHave) != 0,
          __converters.stringToIntMutList(_tmpMatching),
          _cursor.getInt(_cursorIndexOfIsOnlyProAvailable) != 0);
      // isParent is not a constructor argument, so it is set after the entity is built.
      _item.setParent(_cursor.getInt(_cursorIndexOfIsParent) != 0);
      _result.add(_item);
    }
    return _result;
  }
}
