/*
 * Builds the SQLite helper that creates the `camera` and `alarms` tables, tracks their changes and
 * hands out one DAO of each kind per database. createOpenHelper wraps a RoomOpenHelper delegate
 * whose hooks create, drop and open the tables and forward each event to the registered
 * RoomDatabase callbacks. The DAOs are made lazily on first request and share this database.
 */
package com.oblanor.rtnetworkcamera.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.oblanor.rtnetworkcamera.database.alarm.AlarmDao;
import com.oblanor.rtnetworkcamera.database.alarm.AlarmDao_Impl;
import com.oblanor.rtnetworkcamera.database.camera.CameraDao;
import com.oblanor.rtnetworkcamera.database.camera.CameraDao_Impl;

import java.util.List;

/**
 * The implementation Room.databaseBuilder loads for RTDatabase, as room-compiler would generate it.
 * The tables are those the DAO _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RTDatabase_Impl extends RTDatabase {
  // Passed to RoomOpenHelper as both the identity and the legacy hash, to be compared with the one
  // recorded in an existing database file when it opens.
  private static final String IDENTITY_HASH = "a8e134a608fb97a95ac169420b54f245";

  // Volatile so the unlocked null check in getCameraDao sees a fully built DAO set by another
  // thread.
  private volatile CameraDao _cameraDao;

  private volatile AlarmDao _alarmDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the Delegate is the schema version and matches version = 1 on RTDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `name` TEXT, `user` TEXT, `password` TEXT, `protocol` INTEGER NOT NULL, `param` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `alarmInfo` TEXT, `alarmRead` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `camera`");
        db.execSQL("DROP TABLE IF EXISTS `alarms`");
        // Callbacks learn of the drop only after both tables are gone.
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
        // mDatabase must be set before the invalidation tracker is set up on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above, or writes to them will not notify
    // observers.
    return new InvalidationTracker(this, "camera", "alarms");
  }

  @Override
  public void clearAllTables() {
    // Deleting everything blocks, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `camera`");
      _db.execSQL("DELETE FROM `alarms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL back to the main file. VACUUM runs only outside a
      // transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CameraDao getCameraDao() {
    // Double-checked locking: the fast path skips the lock, and the second check under the lock
    // makes sure only one DAO is created.
    if (_cameraDao != null) {
      return _cameraDao;
    }
    synchronized (this) {
      if (_cameraDao == null) {
        _cameraDao = new CameraDao_Impl(this);
      }
      return _cameraDao;
    }
  }

  @Override
  public AlarmDao getAlarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    }
    synchronized (this) {
      if (_alarmDao == null) {
        _alarmDao = new AlarmDao_Impl(this);
      }
      return _alarmDao;
    }
  }
}
