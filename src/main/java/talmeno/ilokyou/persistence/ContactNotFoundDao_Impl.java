/*
 * Stores and reads contacts that were not found, keyed by id, in one SQLite table through Room.
 * Each write (batch insert, batch delete, setting a reason and end date on one row, clearing the
 * table) is a suspending call. Its work runs through CoroutinesRoom.execute inside its own
 * transaction, so each call commits entirely or not at all. Reads return LiveData from one shared
 * helper that re-runs its query whenever the table is invalidated. The adapters and shared
 * statements are built once in the constructor. They share the database handle and the Converters
 * instance and are reused by every call.
 */
package talmeno.ilokyou.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import talmeno.ilokyou.entity.ContactNotFound;

/**
 * Database accessor for the contact_not_found table, in the form of Room's generated code. The
 * reason is stored as its int value and the end date as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactNotFoundDao_Impl implements ContactNotFoundDao {
  private final RoomDatabase __db;

  // Binds one entity per row into an INSERT OR IGNORE, so a row whose id already exists is left
  // unchanged instead of being overwritten.
  private final EntityInsertionAdapter<ContactNotFound> __insertionAdapterOfContactNotFound;

  // Converts the reason to an Integer and the end date to a Long and back; the results are checked
  // for null below and bound as SQL NULL when they are.
  private final Converters __converters = new Converters();

  // Deletes by id only; the other fields of the passed entity are not used.
  private final EntityDeletionOrUpdateAdapter<ContactNotFound> __deletionAdapterOfContactNotFound;

  // Reused UPDATE statement: acquire lends a compiled statement and release hands it back so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfIgnoreNotFound;

  private final SharedSQLiteStatement __preparedStmtOfClearContactTable;

  public ContactNotFoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactNotFound = new EntityInsertionAdapter<ContactNotFound>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders are filled by bind below in column order, id first and endDate
        // last.
        return "INSERT OR IGNORE INTO `contact_not_found` (`id`,`thumbnail`,`firstName`,`phoneNumber`,`invitationLink`,`alreadyInvited`,`reason`,`endDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ContactNotFound value) {
        stmt.bindLong(1, value.getId());
        // thumbnail and phoneNumber may be null and are bound as NULL; firstName and
        // invitationLink have no null branch and go straight to bindString.
        if (value.getThumbnail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnail());
        }
        stmt.bindString(3, value.getFirstName());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        stmt.bindString(5, value.getInvitationLink());
        // SQLite has no boolean type, so alreadyInvited is stored as 1 or 0 and read back with any
        // non-zero value meaning true.
        stmt.bindLong(6, value.getAlreadyInvited() ? 1 : 0);
        final Integer _tmpReason = __converters.ignoredReasonToInt(value.getReason());
        if (_tmpReason == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpReason);
        }
        // This stored Long is what getNotIgnoredNotFound compares with the current time in
        // milliseconds.
        final Long _tmpEndDate = __converters.dateToLong(value.getEndDate());
        if (_tmpEndDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpEndDate);
        }
      }
    };
    this.__deletionAdapterOfContactNotFound = new EntityDeletionOrUpdateAdapter<ContactNotFound>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `contact_not_found` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ContactNotFound value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfIgnoreNotFound = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are reason, endDate, then id, and ignoreNotFound binds them in that order;
        // an id with no row updates nothing and raises no error.
        return "UPDATE contact_not_found SET reason = ?, endDate = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfClearContactTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; the table itself stays.
        return "DELETE FROM contact_not_found";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAllNotFound(final List<ContactNotFound> contacts, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom that the callable runs a transaction; the suspending call resumes
    // through $completion when it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes into one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch. An empty list commits with
        // no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactNotFound.insert(contacts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteContacts(final List<ContactNotFound> contacts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the id-based DELETE once per entity; an id not in the table
          // deletes nothing and does not throw.
          __deletionAdapterOfContactNotFound.handleMultiple(contacts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object ignoreNotFound(final long contactId, final ContactNotFound.Reason reason, final Date endDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens, and the outer finally releases it
        // even when the update or the commit throws, so the shared statement is free for the next
        // call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIgnoreNotFound.acquire();
        // A null reason, or a converter result of null, stores NULL, and a row whose reason is
        // NULL is returned again by getNotIgnoredNotFound.
        final Integer _tmpReason = __converters.ignoredReasonToInt(reason);
        if (_tmpReason == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmpReason);
        }
        final Long _tmpEndDate = __converters.dateToLong(endDate);
        if (_tmpEndDate == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindLong(2, _tmpEndDate);
        }
        _stmt.bindLong(3, contactId);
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
          __preparedStmtOfIgnoreNotFound.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearContactTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as ignoreNotFound, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactTable.acquire();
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
          __preparedStmtOfClearContactTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ContactNotFound>> getAllNotFound() {
    // Watches every row, whatever its reason.
    return observe("SELECT * from contact_not_found");
  }

  @Override
  public LiveData<List<ContactNotFound>> getNotIgnoredNotFound() {
    // A row is returned when reason is NULL, or when reason is 0 and endDate is at or before now;
    // strftime('%s','now') gives seconds, so multiplying by 1000 matches the millisecond endDate.
    // Example: reason 0 with an endDate one hour ago is returned, one hour ahead is not; any other
    // reason, or reason 0 with a NULL endDate, is never returned. Now is read only when the query
    // runs, which happens on table changes, not when an endDate passes.
    return observe("SELECT * from contact_not_found WHERE reason IS NULL OR (reason = 0 AND endDate <= strftime('%s','now') * 1000)");
  }

  private LiveData<List<ContactNotFound>> observe(final String _sql) {
    // Zero arguments, because both queries passed in are fixed strings with no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable each time contact_not_found is invalidated while it has
    // active observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"contact_not_found"}, false, new Callable<List<ContactNotFound>>() {
      @Override
      @Nullable
      public List<ContactNotFound> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the SELECT * column order does not matter;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfInvitationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationLink");
          final int _cursorIndexOfAlreadyInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyInvited");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<ContactNotFound> _result = new ArrayList<ContactNotFound>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // reason and endDate are read as nullable boxes so a stored NULL reaches the
            // converters as null rather than as 0.
            final Integer _tmpReason = _cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getInt(_cursorIndexOfReason);
            final Long _tmpEndDate = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate);
            _result.add(new ContactNotFound(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail),
                _cursor.getString(_cursorIndexOfFirstName),
                _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber),
                _cursor.getString(_cursorIndexOfInvitationLink),
                _cursor.getInt(_cursorIndexOfAlreadyInvited) != 0,
                __converters.intToIgnoredReason(_tmpReason),
                __converters.longToDate(_tmpEndDate)));
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the callable is garbage-collected, since every re-run
        // reuses it until then.
        _statement.release();
      }
    });
  }
}
