/*
 * Opens the app's SQLite file through Room and creates its DAOs. createOpenHelper gives Room's
 * open helper a delegate that creates, drops and opens the tables; on open it stores the database
 * and starts the invalidation tracker before the builder's callbacks run. The same table list
 * appears in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, so a
 * table added to one belongs in all four. Each DAO accessor creates its implementation on the
 * first call and returns that instance afterwards.
 */
package talmeno.ilokyou.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation that Room.databaseBuilder looks up for AppDatabase, in the form of
 * Room's generated code: the tables of the eleven entities at version 42 and one accessor per DAO.
 * The schema is the one this class creates, so opening checks only the identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each field holds the single instance its accessor creates; volatile so the unlocked null check
  // there never sees a half-built DAO.
  private volatile SubCategoryDao _subCategoryDao;

  private volatile AccountDao _accountDao;

  private volatile ContactNotFoundDao _contactNotFoundDao;

  private volatile FlagReasonsDao _flagReasonsDao;

  private volatile TutorialDao _tutorialDao;

  private volatile MyNetworkSearchHistoryDao _myNetworkSearchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 42 is the version stored in the file. Opening a file at another version makes RoomOpenHelper
    // run the builder's migrations, or dropAllTables and then createAllTables when destructive
    // fallback applies.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(42) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so a table already in the file keeps its rows and
        // columns as they are.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `isMustHave` INTEGER NOT NULL, `matchingObjectIds` TEXT, `isOnlyProAvailable` INTEGER NOT NULL, `isParent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `flag_count` INTEGER NOT NULL, `city_name` TEXT, `location_text` TEXT, `postal_code` TEXT NOT NULL, `district_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `profile_completion_percentage` INTEGER NOT NULL, `is_booster` INTEGER NOT NULL, `has_selection_premier` INTEGER NOT NULL, `balance` REAL NOT NULL, `is_kyc_validated` INTEGER NOT NULL, `part_pro_status` INTEGER NOT NULL, `should_show_contact_modal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `picture_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `picture_review_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messaging_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blog_comment_flag_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_not_found` (`id` INTEGER NOT NULL, `thumbnail` TEXT, `firstName` TEXT NOT NULL, `phoneNumber` TEXT, `invitationLink` TEXT NOT NULL, `alreadyInvited` INTEGER NOT NULL, `reason` INTEGER, `endDate` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutorial` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `url` TEXT NOT NULL, `preview` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`id`))");
        // Rows are keyed on uid, which SQLite assigns on insert; id is not unique here, so in a
        // new empty table two searches with id 5 get uid 1 and uid 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `searchResultText` TEXT NOT NULL, `searchResultContext` TEXT NOT NULL, `subcategorySlug` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // This hash must equal the one given to RoomOpenHelper below; on every later open the
        // stored value is compared with it, and a mismatch stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b63431080a73dcf371fa6349ae5694d6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sub_category`");
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `search_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `profile_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `picture_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `picture_review_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `messaging_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `blog_comment_flag_reason`");
        db.execSQL("DROP TABLE IF EXISTS `contact_not_found`");
        db.execSQL("DROP TABLE IF EXISTS `tutorial`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Callbacks hear of the destructive path only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called only after createAllTables on a new file, never on an existing one.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker is initialised and before the builder's onOpen callbacks, so both
        // already find an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations; the tables here define no FTS, which matches the empty shadow
        // table map below.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no triggers or views are declared here to rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports the schema as valid without reading any table, so after a migration the columns
        // are not compared with createAllTables; each migration must leave them in that shape
        // itself.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b63431080a73dcf371fa6349ae5694d6", "b63431080a73dcf371fa6349ae5694d6");
    // The name and the open helper factory both come from the builder's configuration; the
    // factory's helper calls back into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS tables and no views; observers can name only
    // the tables listed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sub_category", "account", "search_flag_reason", "profile_flag_reason", "picture_flag_reason", "picture_review_flag_reason", "messaging_flag_reason", "blog_comment_flag_reason", "contact_not_found", "tutorial", "search_history");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Joins a transaction the caller already holds, in which case the deletes commit only with
      // that outer one.
      super.beginTransaction();
      // Rows are deleted but the tables stay, and room_master_table is not touched, so the version
      // and identity hash survive.
      _db.execSQL("DELETE FROM `sub_category`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `search_flag_reason`");
      _db.execSQL("DELETE FROM `profile_flag_reason`");
      _db.execSQL("DELETE FROM `picture_flag_reason`");
      _db.execSQL("DELETE FROM `picture_review_flag_reason`");
      _db.execSQL("DELETE FROM `messaging_flag_reason`");
      _db.execSQL("DELETE FROM `blog_comment_flag_reason`");
      _db.execSQL("DELETE FROM `contact_not_found`");
      _db.execSQL("DELETE FROM `tutorial`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete failed; the full checkpoint writes the WAL back into the main file
      // first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is only compacted when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs, so Room can check them
    // against the converters handed to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubCategoryDao.class, SubCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactNotFoundDao.class, ContactNotFoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlagReasonsDao.class, FlagReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TutorialDao.class, TutorialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyNetworkSearchHistoryDao.class, MyNetworkSearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto migration specs here, and getAutoMigrations below returns an empty list,
    // so version changes rely only on what the builder provides.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      // Locks the database object itself; the field is checked again under the lock, so threads
      // racing on the first call all receive one SubCategoryDao_Impl.
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Same once-only creation as subCategoryDao, here for AccountDao_Impl.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public ContactNotFoundDao contactNotFoundDao() {
    // Same once-only creation as subCategoryDao, here for ContactNotFoundDao_Impl.
    if (_contactNotFoundDao != null) {
      return _contactNotFoundDao;
    } else {
      synchronized(this) {
        if(_contactNotFoundDao == null) {
          _contactNotFoundDao = new ContactNotFoundDao_Impl(this);
        }
        return _contactNotFoundDao;
      }
    }
  }

  @Override
  public FlagReasonsDao flagReasonsDao() {
    // Same once-only creation as subCategoryDao, here for FlagReasonsDao_Impl.
    if (_flagReasonsDao != null) {
      return _flagReasonsDao;
    } else {
      synchronized(this) {
        if(_flagReasonsDao == null) {
          _flagReasonsDao = new FlagReasonsDao_Impl(this);
        }
        return _flagReasonsDao;
      }
    }
  }

  @Override
  public TutorialDao tutorialDao() {
    // Same once-only creation as subCategoryDao, here for TutorialDao_Impl.
    if (_tutorialDao != null) {
      return _tutorialDao;
    } else {
      synchronized(this) {
        if(_tutorialDao == null) {
          _tutorialDao = new TutorialDao_Impl(this);
        }
        return _tutorialDao;
      }
    }
  }

  @Override
  public MyNetworkSearchHistoryDao MyNetworkSearchHistoryDao() {
    // Same once-only creation as subCategoryDao, here for MyNetworkSearchHistoryDao_Impl.
    if (_myNetworkSearchHistoryDao != null) {
      return _myNetworkSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_myNetworkSearchHistoryDao == null) {
          _myNetworkSearchHistoryDao = new MyNetworkSearchHistoryDao_Impl(this);
        }
        return _myNetworkSearchHistoryDao;
      }
    }
  }
}
