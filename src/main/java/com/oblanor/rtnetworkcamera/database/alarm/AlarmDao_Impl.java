/*
 * Implements AlarmDao on top of a RoomDatabase, with one prepared statement adapter per write kind
 * built once in the constructor and reused. Each write method wraps its adapter call in a
 * transaction, so a varargs batch is committed or rolled back as a whole. The read methods do not
 * query right away. They hand the invalidation tracker a callable that maps cursor rows into
 * RTAlarm objects, and the tracker runs it again whenever the alarms table changes. Because rows
 * are rebuilt through the four-argument RTAlarm constructor, each loaded alarm also has its
 * runtime fields re-parsed from alarmInfo.
 */
package com.oblanor.rtnetworkcamera.database.alarm;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl implements AlarmDao {
  // Shared by every adapter and query; the adapters need it to compile their statements, and the
  // reads need it for the invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RTAlarm> __insertionAdapterOfRTAlarm;

  private final EntityDeletionOrUpdateAdapter<RTAlarm> __deletionAdapterOfRTAlarm;

  private final EntityDeletionOrUpdateAdapter<RTAlarm> __updateAdapterOfRTAlarm;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRTAlarm = new EntityInsertionAdapter<RTAlarm>(__db) {
      @Override
      protected String createQuery() {
        // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key. For example,
        // an alarm with id 0 gets the next free id, while id 7 is inserted as 7 and aborts the
        // transaction if row 7 already exists.
        return "INSERT OR ABORT INTO `alarms` (`id`,`uid`,`alarmInfo`,`alarmRead`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RTAlarm value) {
        // The parameter order here must match the column list in createQuery above; uid and
        // alarmInfo are bound as NULL when the Java field is null.
        stmt.bindLong(1, value.id);
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.alarmInfo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.alarmInfo);
        }
        final int _tmp;
        // SQLite has no boolean type, so alarmRead is stored as 1 or 0; the read side turns any
        // nonzero value back into true.
        _tmp = value.alarmRead ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfRTAlarm = new EntityDeletionOrUpdateAdapter<RTAlarm>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by primary key, so an RTAlarm whose id was never assigned (still
        // 0) matches no row and deletes nothing.
        return "DELETE FROM `alarms` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RTAlarm value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRTAlarm = new EntityDeletionOrUpdateAdapter<RTAlarm>(__db) {
      @Override
      protected String createQuery() {
        // All columns are rewritten, including id, and the WHERE clause selects the row by that
        // same id. Updating an alarm therefore cannot move it to another key, and an id with no
        // stored row changes nothing.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`uid` = ?,`alarmInfo` = ?,`alarmRead` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RTAlarm value) {
        stmt.bindLong(1, value.id);
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.alarmInfo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.alarmInfo);
        }
        final int _tmp;
        _tmp = value.alarmRead ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth parameter is the WHERE id and takes the same value as parameter 1.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertAlarm(RTAlarm... RTAlarms) {
    // Room refuses to run these blocking writes inside a suspending transaction; the begin,
    // success and end sequence makes a failure partway through a batch roll back every earlier
    // row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRTAlarm.insert(RTAlarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarm(RTAlarm... RTAlarms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per element.
      __deletionAdapterOfRTAlarm.handleMultiple(RTAlarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlarm(RTAlarm... RTAlarms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRTAlarm.handleMultiple(RTAlarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RTAlarm>> getAlarms() {
    final String _sql = "SELECT * FROM alarms";
    // Takes a query object from Room's pool with zero bind arguments; it is kept for the whole
    // life of the LiveData so the callable can run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's changes should re-run the callable;
    // false means the query is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new Callable<List<RTAlarm>>() {
      @Override
      public List<RTAlarm> call() throws Exception {
        // Runs on Room's background executor each time the LiveData becomes active or the table is
        // invalidated, never on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not by position, so a column missing from the result
          // throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAlarmInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmInfo");
          final int _cursorIndexOfAlarmRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRead");
          // The list is pre-sized to the row count; an empty table yields an empty list, not null.
          final List<RTAlarm> _result = new ArrayList<RTAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RTAlarm _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpAlarmInfo;
            if (_cursor.isNull(_cursorIndexOfAlarmInfo)) {
              _tmpAlarmInfo = null;
            } else {
              _tmpAlarmInfo = _cursor.getString(_cursorIndexOfAlarmInfo);
            }
            final boolean _tmpAlarmRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAlarmRead);
            _tmpAlarmRead = _tmp != 0;
            // Building through this constructor calls unpack, so alarmType, alarmTime and
            // alarmTfUrl are derived again from the stored alarmInfo JSON on each load.
            _item = new RTAlarm(_tmpId,_tmpUid,_tmpAlarmInfo,_tmpAlarmRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if column lookup or mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected, since the statement
        // must outlive every re-run of the query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RTAlarm>> getAlarmsByUid(final String uid) {
    final String _sql = "SELECT * FROM alarms WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uid is bound once here, when the LiveData is created; each re-run of the callable reuses
    // that same binding. A null uid binds NULL, and uid = NULL matches no rows in SQL.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new Callable<List<RTAlarm>>() {
      @Override
      public List<RTAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAlarmInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmInfo");
          final int _cursorIndexOfAlarmRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRead");
          final List<RTAlarm> _result = new ArrayList<RTAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RTAlarm _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpAlarmInfo;
            if (_cursor.isNull(_cursorIndexOfAlarmInfo)) {
              _tmpAlarmInfo = null;
            } else {
              _tmpAlarmInfo = _cursor.getString(_cursorIndexOfAlarmInfo);
            }
            final boolean _tmpAlarmRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAlarmRead);
            _tmpAlarmRead = _tmp != 0;
            _item = new RTAlarm(_tmpId,_tmpUid,_tmpAlarmInfo,_tmpAlarmRead);
            _result.add(_item);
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

  // This DAO uses no type converters, so Room gets an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
