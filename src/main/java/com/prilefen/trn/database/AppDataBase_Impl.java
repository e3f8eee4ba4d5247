/*
 * Implements the abstract database for Room. It creates and checks the two tables, builds the open
 * helper and invalidation tracker, and hands out one lazily created DAO of each kind. On first
 * open, createAllTables runs the CREATE statements and records an identity hash in
 * room_master_table. On later opens, onValidateSchema compares the live columns with the expected
 * ones and rejects any mismatch. The DAO getters lock on the instance with double-checked locking,
 * so concurrent callers get the same object.
 */
package com.prilefen.trn.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prilefen.trn.database.dao.BillDao;
import com.prilefen.trn.database.dao.BillDao_Impl;
import com.prilefen.trn.database.dao.CustomerDao;
import com.prilefen.trn.database.dao.CustomerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile, so that the unlocked first read in getBillDao sees a fully built DAO published by
  // another thread.
  private volatile BillDao _billDao;

  private volatile CustomerDao _customerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. The two hashes passed at the end let RoomOpenHelper
    // tell whether an existing file was built from this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Apart from uuid, the primary key, the TEXT columns paymentInfo, customerName,
        // customerPhone, pin, items and serverResponse accept null. Every numeric column is NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SendBillToServerRequest` (`uuid` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `off` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `finalAmount` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `staffID` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `paymentInfo` TEXT, `customerID` INTEGER NOT NULL, `customerName` TEXT, `customerPhone` TEXT, `useCredit` INTEGER NOT NULL, `credit` INTEGER NOT NULL, `pin` TEXT, `factorCreateTime` INTEGER NOT NULL, `serverID` INTEGER NOT NULL, `billID` INTEGER NOT NULL, `items` TEXT, `serverResponse` TEXT, PRIMARY KEY(`uuid`))");
        // Keyed by id, so there is at most one phone row per customer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerInfo` (`id` INTEGER NOT NULL, `phone` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in row 42. Room reads it on open to detect a
        // schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef4170a952b2a0518b4026b6857e461a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when a version change falls back to destructive migration. The callbacks are told
        // only after both tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `SendBillToServerRequest`");
        db.execSQL("DROP TABLE IF EXISTS `CustomerInfo`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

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
        // Stores the open database before starting the invalidation tracker, which sets up its
        // tracking on this connection. User callbacks run last, so they see a ready database.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected layout of SendBillToServerRequest. Each Column gives the name, type, NOT NULL
        // flag and primary-key position, which is 1 only for uuid. The capacity of 21 matches the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsSendBillToServerRequest = new HashMap<String, TableInfo.Column>(21);
        _columnsSendBillToServerRequest.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("off", new TableInfo.Column("off", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("finalAmount", new TableInfo.Column("finalAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("staffID", new TableInfo.Column("staffID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("paymentInfo", new TableInfo.Column("paymentInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("customerID", new TableInfo.Column("customerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("useCredit", new TableInfo.Column("useCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("factorCreateTime", new TableInfo.Column("factorCreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("serverID", new TableInfo.Column("serverID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("billID", new TableInfo.Column("billID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendBillToServerRequest.put("serverResponse", new TableInfo.Column("serverResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSendBillToServerRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSendBillToServerRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSendBillToServerRequest = new TableInfo("SendBillToServerRequest", _columnsSendBillToServerRequest, _foreignKeysSendBillToServerRequest, _indicesSendBillToServerRequest);
        // Reads the table's actual columns from the file. Any difference in names, types,
        // nullability or key makes equals fail, and opening then throws with the Expected/Found
        // text.
        final TableInfo _existingSendBillToServerRequest = TableInfo.read(db, "SendBillToServerRequest");
        if (!_infoSendBillToServerRequest.equals(_existingSendBillToServerRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "SendBillToServerRequest(com.prilefen.trn.database.model.SendBillToServerRequest).\n"
                  + " Expected:\n" + _infoSendBillToServerRequest + "\n"
                  + " Found:\n" + _existingSendBillToServerRequest);
        }
        // The same check for CustomerInfo: id is the integer primary key and phone may be null.
        final HashMap<String, TableInfo.Column> _columnsCustomerInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerInfo = new TableInfo("CustomerInfo", _columnsCustomerInfo, _foreignKeysCustomerInfo, _indicesCustomerInfo);
        final TableInfo _existingCustomerInfo = TableInfo.read(db, "CustomerInfo");
        if (!_infoCustomerInfo.equals(_existingCustomerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerInfo(com.prilefen.trn.database.model.CustomerInfo).\n"
                  + " Expected:\n" + _infoCustomerInfo + "\n"
                  + " Found:\n" + _existingCustomerInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef4170a952b2a0518b4026b6857e461a", "325844f4668b91dea59433ff3a416d0a");
    // The configured factory creates the helper, so the file name and callbacks come from the
    // builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers both tables as observable, so observers of either table are notified after writes
    // through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SendBillToServerRequest","CustomerInfo");
  }

  @Override
  public void clearAllTables() {
    // The check is skipped when main-thread queries are allowed, which AppDataBase's builder
    // enables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SendBillToServerRequest`");
      _db.execSQL("DELETE FROM `CustomerInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete rolls back and the transaction is
      // always released.
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file,
      // and then VACUUM shrinks it. SQLite forbids VACUUM inside a transaction, so the
      // inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, so Room can check that the builder supplies
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillDao.class, BillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so this set and the list below stay empty.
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
  public BillDao getBillDao() {
    // Once the DAO exists, this fast path needs no lock. Otherwise the null check is repeated
    // under the lock, so only one BillDao_Impl is ever built.
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDao_Impl(this);
        }
        return _billDao;
      }
    }
  }

  @Override
  public CustomerDao getCustomerDao() {
    // The same double-checked creation as getBillDao, for the customer DAO.
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }
}
