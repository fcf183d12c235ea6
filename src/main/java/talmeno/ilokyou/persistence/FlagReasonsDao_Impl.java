/*
 * Builds, for each writable table, an upsert adapter and a delete-all statement from two
 * factories. The public methods only pick a table's objects and pass them to shared insert, remove
 * and observe helpers, so the SQL and the row mapping live in one place. Five tables get insert
 * and remove, while messaging_flag_reason is only observed. Each write is its own transaction run
 * through CoroutinesRoom.execute. Each read is LiveData that re-queries when its own table is
 * invalidated.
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

import talmeno.ilokyou.entity.FlagReason;
import talmeno.ilokyou.entity.BlogCommentFlagReason;
import talmeno.ilokyou.entity.MessagingFlagReason;
import talmeno.ilokyou.entity.PictureFlagReason;
import talmeno.ilokyou.entity.PictureReviewFlagReason;
import talmeno.ilokyou.entity.ProfileFlagReason;
import talmeno.ilokyou.entity.SearchFlagReason;

/**
 * Database accessor for the six flag-reason tables, in the form of Room's generated code. Every
 * table has the same columns: id, name and displayMessage.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlagReasonsDao_Impl extends FlagReasonsDao {
  private final RoomDatabase __db;

  /**
   * Builds one row's entity from its three columns.
   */
  private interface RowMaker<T> {
    /**
     * Implemented by each entity's constructor reference; displayMessage arrives already turned
     * from the stored 1 or 0 into a boolean.
     */
    T make(int id, String name, boolean displayMessage);
  }

  // Each writable table has one adapter and one delete statement, and only the matching public
  // method uses them, so an adapter is always paired with a list of its own entity type.
  private final EntityInsertionAdapter<BlogCommentFlagReason> __insertionAdapterOfBlogCommentFlagReason;

  private final SharedSQLiteStatement __preparedStmtOfRemoveBlogComFlagReasons;

  private final EntityInsertionAdapter<PictureFlagReason> __insertionAdapterOfPictureFlagReason;

  private final SharedSQLiteStatement __preparedStmtOfRemovePictureFlagReasons;

  private final EntityInsertionAdapter<PictureReviewFlagReason> __insertionAdapterOfPictureReviewFlagReason;

  private final SharedSQLiteStatement __preparedStmtOfRemovePictureReviewFlagReasons;

  private final EntityInsertionAdapter<ProfileFlagReason> __insertionAdapterOfProfileFlagReason;

  private final SharedSQLiteStatement __preparedStmtOfRemoveProfileFlagReasons;

  private final EntityInsertionAdapter<SearchFlagReason> __insertionAdapterOfSearchFlagReason;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSearchFlagReasons;

  public FlagReasonsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // These table names are the only text concatenated into the SQL built by the two factories,
    // and each is a fixed literal.
    this.__insertionAdapterOfBlogCommentFlagReason = insertionAdapter(__db, "blog_comment_flag_reason");
    this.__preparedStmtOfRemoveBlogComFlagReasons = deleteAll(__db, "blog_comment_flag_reason");
    this.__insertionAdapterOfPictureFlagReason = insertionAdapter(__db, "picture_flag_reason");
    this.__preparedStmtOfRemovePictureFlagReasons = deleteAll(__db, "picture_flag_reason");
    this.__insertionAdapterOfPictureReviewFlagReason = insertionAdapter(__db, "picture_review_flag_reason");
    this.__preparedStmtOfRemovePictureReviewFlagReasons = deleteAll(__db, "picture_review_flag_reason");
    this.__insertionAdapterOfProfileFlagReason = insertionAdapter(__db, "profile_flag_reason");
    this.__preparedStmtOfRemoveProfileFlagReasons = deleteAll(__db, "profile_flag_reason");
    this.__insertionAdapterOfSearchFlagReason = insertionAdapter(__db, "search_flag_reason");
    this.__preparedStmtOfRemoveSearchFlagReasons = deleteAll(__db, "search_flag_reason");
  }

  // T is bounded by FlagReason so one bind implementation can read id, name and displayMessage
  // from any of the entity types.
  private static <T extends FlagReason> EntityInsertionAdapter<T> insertionAdapter(final RoomDatabase __db, final String table) {
    return new EntityInsertionAdapter<T>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: inserting an id that already exists replaces that row, so re-inserting a
        // list updates names and flags in place.
        return "INSERT OR REPLACE INTO `" + table + "` (`id`,`name`,`displayMessage`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final T value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        // Stored as 1 or 0; observe turns any non-zero value back into true.
        stmt.bindLong(3, value.getDisplayMessage() ? 1 : 0);
      }
    };
  }

  private static SharedSQLiteStatement deleteAll(final RoomDatabase __db, final String table) {
    return new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the given table is deleted.
        return "DELETE FROM " + table;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The wildcard types let one helper serve every table; the unchecked cast below holds because
  // each public insert method passes a list whose element type matches its adapter.
  private Object insert(final EntityInsertionAdapter<?> adapter, final List<?> reasons, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Null elements are skipped instead of passed to the adapter; the others are inserted
          // one by one in the single transaction, so a failure on any row also rolls back the rows
          // before it.
          for (Object reason : reasons) {
            if (reason != null) {
              ((EntityInsertionAdapter<Object>) adapter).insert(reason);
            }
          }
          // An empty or all-null list still commits, changing nothing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Acquires before the transaction and releases in the outer finally, so the shared statement is
  // handed back even if the delete or the commit throws.
  private Object remove(final SharedSQLiteStatement statement, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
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
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  // The query text and the watched table come from the same name, so a write to any other flag
  // table never re-runs this query.
  private <T> LiveData<List<T>> observe(final String table, final RowMaker<T> maker) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + table, 0);
    // false means the re-query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {table}, false, new Callable<List<T>>() {
      @Override
      @Nullable
      public List<T> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMessage");
          final List<T> _result = new ArrayList<T>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // id is read as an int and displayMessage from 1 or 0, then the row is built by the
            // table's entity constructor.
            _result.add(maker.make(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                _cursor.getInt(_cursorIndexOfDisplayMessage) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the callable is garbage-collected, because every re-run
        // reuses it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlogCommentFlagReason>> observeBlogComFlagReasons() {
    return observe("blog_comment_flag_reason", BlogCommentFlagReason::new);
  }

  @Override
  public Object removeBlogComFlagReasons(final Continuation<? super Unit> $completion) {
    // Remove and insert are separate transactions, so if a caller clears a table and then refills
    // it, observers may be notified in between and see it empty.
    return remove(__preparedStmtOfRemoveBlogComFlagReasons, $completion);
  }

  @Override
  public Object insertBlogComFlagReasons(final List<BlogCommentFlagReason> reasons, final Continuation<? super Unit> $completion) {
    return insert(__insertionAdapterOfBlogCommentFlagReason, reasons, $completion);
  }

  @Override
  public LiveData<List<MessagingFlagReason>> observeMessagingFlagReasons() {
    // No adapter or delete statement exists for this table, so it can only be observed here.
    return observe("messaging_flag_reason", MessagingFlagReason::new);
  }

  @Override
  public LiveData<List<PictureFlagReason>> observePictureFlagReasons() {
    return observe("picture_flag_reason", PictureFlagReason::new);
  }

  @Override
  public Object removePictureFlagReasons(final Continuation<? super Unit> $completion) {
    return remove(__preparedStmtOfRemovePictureFlagReasons, $completion);
  }

  @Override
  public Object insertPictureFlagReasons(final List<PictureFlagReason> reasons, final Continuation<? super Unit> $completion) {
    return insert(__insertionAdapterOfPictureFlagReason, reasons, $completion);
  }

  @Override
  public LiveData<List<PictureReviewFlagReason>> observePictureReviewFlagReasons() {
    return observe("picture_review_flag_reason", PictureReviewFlagReason::new);
  }

  @Override
  public Object removePictureReviewFlagReasons(final Continuation<? super Unit> $completion) {
    return remove(__preparedStmtOfRemovePictureReviewFlagReasons, $completion);
  }

  @Override
  public Object insertPictureReviewFlagReasons(final List<PictureReviewFlagReason> reasons, final Continuation<? super Unit> $completion) {
    return insert(__insertionAdapterOfPictureReviewFlagReason, reasons, $completion);
  }

  @Override
  public LiveData<List<ProfileFlagReason>> observeProfileFlagReasons() {
    return observe("profile_flag_reason", ProfileFlagReason::new);
  }

  @Override
  public Object removeProfileFlagReasons(final Continuation<? super Unit> $completion) {
    return remove(__preparedStmtOfRemoveProfileFlagReasons, $completion);
  }

  @Override
  public Object insertProfileFlagReasons(final List<ProfileFlagReason> reasons, final Continuation<? super Unit> $completion) {
    return insert(__insertionAdapterOfProfileFlagReason, reasons, $completion);
  }

  @Override
  public LiveData<List<SearchFlagReason>> observeSearchFlagReasons() {
    return observe("search_flag_reason", SearchFlagReason::new);
  }

  @Override
  public Object removeSearchFlagReasons(final Continuation<? super Unit> $completion) {
    return remove(__preparedStmtOfRemoveSearchFlagReasons, $completion);
  }

  @Override
  public Object insertSearchFlagReasons(final List<SearchFlagReason> reasons, final Continuation<? super Unit> $completion) {
    return insert(__insertionAdapterOfSearchFlagReason, reasons, $completion);
  }
}
