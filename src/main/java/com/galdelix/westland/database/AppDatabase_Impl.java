/*
 * Opens and manages the Room database that holds the single HarrodNotification table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, then passes the configuration to the configured SQLite helper factory. clearAllTables
 * empties the table, and queryNotification lazily builds one shared QueryNotification_Impl bound
 * to this database.
 */
package com.galdelix.westland.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile QueryNotification _queryNotification;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version is 1. The two hash strings passed after the delegate let RoomOpenHelper
    // compare the stored schema identity with this one when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the autoincrement key, type and type_name may be null, and androidNotificationId
        // is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HarrodNotification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `type_name` TEXT, `androidNotificationId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that the helper receives, so that a later open can
        // recognise this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"72851201202d37ac90c5c1f5fff3057e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HarrodNotification`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, then the invalidation tracker is initialised on this connection,
        // then registered callbacks run in list order.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHarrodNotification = new HashMap<String, TableInfo.Column>(4);
        // Each column gives its name, SQL type, not-null flag and primary key position. uid is key
        // position 1 and the other columns are 0.
        _columnsHarrodNotification.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsHarrodNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsHarrodNotification.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0));
        _columnsHarrodNotification.put("androidNotificationId", new TableInfo.Column("androidNotificationId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHarrodNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHarrodNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHarrodNotification = new TableInfo("HarrodNotification", _columnsHarrodNotification, _foreignKeysHarrodNotification, _indicesHarrodNotification);
        final TableInfo _existingHarrodNotification = TableInfo.read(_db, "HarrodNotification");
        // Any difference in columns, foreign keys or indices from the table on disk stops the
        // open, and the message shows both descriptions.
        if (! _infoHarrodNotification.equals(_existingHarrodNotification)) {
          throw new IllegalStateException("Migration didn't properly handle HarrodNotification(com.galdelix.westland.database.NotificationDatabase).\n"
                  + " Expected:\n" + _infoHarrodNotification + "\n"
                  + " Found:\n" + _existingHarrodNotification);
        }
      }
    }, "72851201202d37ac90c5c1f5fff3057e", "8cb33876a3aea520ad324a32a2b08db0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to HarrodNotification are tracked for observers.
    return new InvalidationTracker(this, "HarrodNotification");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and vacuum all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HarrodNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. A full WAL
      // checkpoint writes the log back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QueryNotification queryNotification() {
    // Double-checked locking: the volatile field lets later calls return without taking the lock,
    // and the second check inside synchronized stops two threads from each building an instance.
    if (_queryNotification != null) {
      return _queryNotification;
    } else {
      synchronized(this) {
        if(_queryNotification == null) {
          _queryNotification = new QueryNotification_Impl(this);
        }
        return _queryNotification;
      }
    }
  }
}
