/*
 * Implements AccountDao on a Room database. Writes go through an insertion adapter that binds all
 * seventeen Account columns, or through a shared DELETE statement. Both writes run inside a
 * transaction via CoroutinesRoom, which suspends the caller until they finish. isPro returns
 * LiveData that reruns its count query whenever the account table changes. The adapter and
 * statement are built once in the constructor and reused by every call.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Database accessor for account table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  // Turns the value from getPartProStatus into the int stored in column 16.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfClearAccountTable;

  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, inserting an Account whose id already exists overwrites that row
        // instead of failing, so insert also serves as an update.
        return "INSERT OR REPLACE INTO `account` (`id`,`avatar`,`phone_number`,`flag_count`,`city_name`,`location_text`,`postal_code`,`district_id`,`latitude`,`longitude`,`profile_completion_percentage`,`is_booster`,`has_selection_premier`,`balance`,`is_kyc_validated`,`part_pro_status`,`should_show_contact_modal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Account value) {
        // Placeholder indexes are 1-based and follow the column list in the query above. Adding or
        // reordering a column means changing that list and every index after it.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAvatar());
        stmt.bindString(3, value.getPhoneNumber());
        stmt.bindLong(4, value.getFlagCount());
        // Only city and location text are bound as NULL when absent. The other string columns go
        // straight to bindString, which rejects null, so their getters must return non-null
        // values.
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getLocationText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationText());
        }
        stmt.bindString(7, value.getPostalCode());
        stmt.bindLong(8, value.getDistrictId());
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        stmt.bindLong(11, value.getProfileCompletionPercentage());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.isBooster() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasSelectionPremier() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindDouble(14, value.getBalance());
        final int _tmp_2;
        _tmp_2 = value.isKycValidated() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, __converters.statusProToInt(value.getPartProStatus()));
        final int _tmp_3;
        _tmp_3 = value.getShouldShowContactModal() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    this.__preparedStmtOfClearAccountTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: no converters have to be supplied from outside, because Converters is
    // created locally.
    return Collections.emptyList();
  }

  @Override
  public Object clearAccountTable(final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a transaction on Room's transaction executor; the
    // coroutine resumes once call returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the shared pool even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccountTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // endTransaction commits only if this line was reached. An exception from
            // executeUpdateDelete skips it, so the delete is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAccountTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Account account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs in its own transaction, so a failed bind or insert leaves the table unchanged.
          __insertionAdapterOfAccount.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Boolean> isPro() {
    // COUNT yields a single row. For example, one account row with status 2 counts 1; a table with
    // none at 1 or 2, or an empty table, counts 0.
    final String _sql = "SELECT COUNT(part_pro_status) FROM account WHERE part_pro_status = 1 OR part_pro_status = 2 LIMIT 1";
    // The query has no placeholders, so it takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns call after each committed write to the account table while it has active
    // observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // A count of 1 becomes true and 0 becomes false. The null result applies only if no row
          // or a NULL value comes back.
          if(_cursor.moveToFirst()) {
            final boolean _tmp;
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            if (_tmp_1 != null) {
              _tmp = _tmp_1 != 0;
              _result = _tmp;
            } else {
              _result = null;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, because the LiveData
        // may rerun the same query many times.
        _statement.release();
      }
    });
  }
}
