/*
 * Implements the notification DAO against a RoomDatabase using prepared SQL. Writes go through
 * three statement holders built once in the constructor: an insertion adapter, a delete-by-uid
 * adapter and a shared delete-by-type statement. Each write runs inside a transaction that rolls
 * back unless it is marked successful. Reads acquire a pooled RoomSQLiteQuery, bind its
 * parameters, read the cursor, and release both the cursor and the query in finally.
 */
package com.galdelix.westland.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class QueryNotification_Impl implements QueryNotification {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationDatabase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationDatabase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public QueryNotification_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDatabase = new EntityInsertionAdapter<NotificationDatabase>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns the next autoincrement key. For
        // example, uid 0 inserts a new row, while uid 7 is stored as 7 and OR ABORT fails if 7
        // already exists.
        return "INSERT OR ABORT INTO `HarrodNotification`(`uid`,`type`,`type_name`,`androidNotificationId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabase value) {
        // Parameters follow the INSERT's column order: uid, type, type_name,
        // androidNotificationId. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getUid());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeName());
        }
        stmt.bindLong(4, value.getAndroidNotificationId());
      }
    };
    this.__deletionAdapterOfNotificationDatabase = new EntityDeletionOrUpdateAdapter<NotificationDatabase>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the primary key only. The other fields of the passed object are
        // ignored, and an unknown uid deletes nothing.
        return "DELETE FROM `HarrodNotification` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabase value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from HarrodNotification where type = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(NotificationDatabase... user) {
    // All entities in one call share a transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationDatabase.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NotificationDatabase... user) {
    __db.beginTransaction();
    try {
      // Deletes happen one row per entity within the same transaction, so a failure part way
      // through undoes the earlier deletes.
      __deletionAdapterOfNotificationDatabase.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(String mtype) {
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    __db.beginTransaction();
    try {
      // A null mtype binds NULL. Because type = NULL is never true in SQL, nothing is deleted.
      if (mtype == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mtype);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public int countNotifiationType(String mtype) {
    final String _sql = "SELECT COUNT(*) from HarrodNotification where type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The same NULL rule applies here, so a null mtype yields a count of 0.
    if (mtype == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mtype);
    }
    // Reads run without an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the fallback of 0 only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int CountNotification() {
    final String _sql = "SELECT COUNT(*) from HarrodNotification";
    // The query takes no parameters, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationDatabase> getArrayNotification(String type) {
    final String _sql = "SELECT * FROM HarrodNotification WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before iterating. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("type_name");
      final int _cursorIndexOfAndroidNotificationId = _cursor.getColumnIndexOrThrow("androidNotificationId");
      // The list's capacity is set from the cursor's row count.
      final List<NotificationDatabase> _result = new ArrayList<NotificationDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationDatabase _item;
        _item = new NotificationDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpType;
        // A NULL type or type_name comes back as a null string. uid and androidNotificationId are
        // NOT NULL columns and are read as int.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.setTypeName(_tmpTypeName);
        final int _tmpAndroidNotificationId;
        _tmpAndroidNotificationId = _cursor.getInt(_cursorIndexOfAndroidNotificationId);
        _item.setAndroidNotificationId(_tmpAndroidNotificationId);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
