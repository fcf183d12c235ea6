/*
 * Saves, deletes and streams a history of search entries in the search_history table through Room.
 * Insert and delete each run in their own transaction via CoroutinesRoom.execute and resume the
 * caller through the continuation. getAll returns a Flow that re-reads the whole table whenever it
 * changes. Rows are written with all five fields but deleted by uid alone, so an item passed to
 * deleteSearch needs the stored uid, as items read back from getAll carry.
 */
package talmeno.ilokyou.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem;

/**
 * Database accessor for the search_history table, in the form of Room's generated code. uid is
 * generated on insert while it is 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyNetworkSearchHistoryDao_Impl implements MyNetworkSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyNetworkAutocompletionItem> __insertionAdapterOfMyNetworkAutocompletionItem;

  private final EntityDeletionOrUpdateAdapter<MyNetworkAutocompletionItem> __deletionAdapterOfMyNetworkAutocompletionItem;

  public MyNetworkSearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyNetworkAutocompletionItem = new EntityInsertionAdapter<MyNetworkAutocompletionItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL in uid when the entity's uid is 0, which is what lets a new key
        // be assigned; any other uid goes in as given and, with OR REPLACE, overwrites a row
        // holding the same key. Example: uid 0 adds a new row, uid 5 replaces the row with uid 5.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`searchResultText`,`searchResultContext`,`subcategorySlug`,`uid`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MyNetworkAutocompletionItem value) {
        stmt.bindLong(1, value.getId());
        // The three text fields have no NULL branch and go straight to bindString.
        stmt.bindString(2, value.getSearchResultText());
        stmt.bindString(3, value.getSearchResultContext());
        stmt.bindString(4, value.getSubcategorySlug());
        stmt.bindLong(5, value.getUid());
      }
    };
    this.__deletionAdapterOfMyNetworkAutocompletionItem = new EntityDeletionOrUpdateAdapter<MyNetworkAutocompletionItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on uid alone, so the item's other fields need not equal the stored row.
        return "DELETE FROM `search_history` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MyNetworkAutocompletionItem value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertNewSearch(final MyNetworkAutocompletionItem search, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert returns nothing here, so a uid assigned to a new row is not written back to the
          // passed item.
          __insertionAdapterOfMyNetworkAutocompletionItem.insert(search);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSearch(final MyNetworkAutocompletionItem search, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row with the item's uid, if any; no match deletes nothing and does
          // not throw.
          __deletionAdapterOfMyNetworkAutocompletionItem.handle(search);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<MyNetworkAutocompletionItem>> getAll() {
    // No ORDER BY, so the order of entries is whatever SQLite returns.
    final String _sql = "SELECT * from search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not run in a transaction; the Flow re-runs the callable whenever
    // search_history is invalidated and emits a fresh full list, empty when the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"search_history"}, new Callable<List<MyNetworkAutocompletionItem>>() {
      @Override
      @NonNull
      public List<MyNetworkAutocompletionItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultText");
          final int _cursorIndexOfSearchResultContext = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultContext");
          final int _cursorIndexOfSubcategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategorySlug");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final List<MyNetworkAutocompletionItem> _result = new ArrayList<MyNetworkAutocompletionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor takes four fields, so uid is set afterwards from the stored column.
            final MyNetworkAutocompletionItem _item = new MyNetworkAutocompletionItem(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfSearchResultText),
                _cursor.getString(_cursorIndexOfSearchResultContext),
                _cursor.getString(_cursorIndexOfSubcategorySlug));
            _item.setUid(_cursor.getLong(_cursorIndexOfUid));
            _result.add(_item);
          }
          return _result;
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
}
