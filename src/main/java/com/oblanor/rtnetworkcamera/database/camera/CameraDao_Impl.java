/*
 * Moves CameraInfo objects to and from the camera table through Room. The constructor builds the
 * insert, delete and update adapters and one delete-all statement, all tied to the same database,
 * and each write method runs its adapter or statement between beginTransaction and endTransaction.
 * The one-shot read methods borrow a RoomSQLiteQuery, run it, copy each row's seven columns into
 * the seven-argument CameraInfo constructor, and then close the cursor and release the query.
 * getAllCamerasLiveData reuses the same row mapping, but the invalidation tracker runs it again
 * after writes to camera, so observers see the table change without asking.
 */
package com.oblanor.rtnetworkcamera.database.camera;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write runs inside one transaction, so a multi-row call either commits all rows or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraDao_Impl implements CameraDao {
  // The one database handle behind every adapter, statement, transaction and the invalidation
  // tracker, so the adapters' writes join the transactions that the DAO methods open on it.
  private final RoomDatabase __db;

  // insert with an array binds and runs this INSERT once for each element, in array order.
  private final EntityInsertionAdapter<CameraInfo> __insertionAdapterOfCameraInfo;

  // handleMultiple runs this DELETE once for each element. An object whose id matches no row
  // deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<CameraInfo> __deletionAdapterOfCameraInfo;

  // This uses the same adapter type as the deletion one, with an UPDATE in its place. An object
  // whose id matches no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<CameraInfo> __updateAdapterOfCameraInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCameras;

  // All five fields are final and set here, so one DAO instance stays bound to one database for
  // its whole life.
  public CameraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraInfo = new EntityInsertionAdapter<CameraInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the table assigns the key. OR ABORT makes a
        // constraint violation throw, and the enclosing transaction then rolls back the whole
        // batch.
        return "INSERT OR ABORT INTO `camera` (`id`,`uid`,`name`,`user`,`password`,`protocol`,`param`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraInfo value) {
        // Bind positions must follow the column order in the query above.
        stmt.bindLong(1, value.id);
        // Each String field is checked for null, so a null field is stored as SQL NULL, not as
        // text.
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.user == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
        // protocol is a primitive int, so this path never stores NULL in that column, and 0 is
        // written as 0.
        stmt.bindLong(6, value.protocol);
        if (value.param == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.param);
        }
      }
    };
    this.__deletionAdapterOfCameraInfo = new EntityDeletionOrUpdateAdapter<CameraInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the other fields play no part.
        return "DELETE FROM `camera` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraInfo value) {
        // Only position 1 is bound, matching the single placeholder. The uid and the other fields
        // are never read here.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCameraInfo = new EntityDeletionOrUpdateAdapter<CameraInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id. A null field on the object overwrites the
        // stored value with NULL.
        return "UPDATE OR ABORT `camera` SET `id` = ?,`uid` = ?,`name` = ?,`user` = ?,`password` = ?,`protocol` = ?,`param` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraInfo value) {
        // The binding at positions 1 to 7 mirrors the insert adapter, apart from the nullif, so
        // the update stores a 0 id as 0.
        stmt.bindLong(1, value.id);
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.user == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
        stmt.bindLong(6, value.protocol);
        if (value.param == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.param);
        }
        // The WHERE key is the same id bound at position 1, so an update never changes a row's
        // key.
        stmt.bindLong(8, value.id);
      }
    };
    // One compiled statement is shared across calls. It is taken with acquire and must be handed
    // back with release.
    this.__preparedStmtOfDeleteAllCameras = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and no placeholder, so nothing is bound before execution, and
        // every row goes.
        final String _query = "DELETE FROM camera";
        return _query;
      }
    };
  }

  @Override
  public void insertCamera(CameraInfo... cameraInfo) {
    // Room throws here if the call happens inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty array runs no INSERT but still opens and commits a transaction that changes
      // nothing.
      __insertionAdapterOfCameraInfo.insert(cameraInfo);
      // Only a call that reaches this line commits. An exception skips it, and endTransaction then
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCamera(CameraInfo... cameraInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Duplicates in the array are harmless. The second DELETE for the same id finds no row.
      __deletionAdapterOfCameraInfo.handleMultiple(cameraInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCamera(CameraInfo... cameraInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If two objects share an id, their UPDATEs run in array order, so the row keeps the later
      // object's values.
      __updateAdapterOfCameraInfo.handleMultiple(cameraInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCameras() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released last in finally, so it is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCameras.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is ignored, so the caller cannot tell an empty
      // table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCameras.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CameraInfo>> getAllCamerasLiveData() {
    final String _sql = "SELECT * FROM camera";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever the camera table is invalidated by a write. false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"camera"}, false, new Callable<List<CameraInfo>>() {
      @Override
      public List<CameraInfo> call() throws Exception {
        // The cursor is closed after every run. The statement stays alive for reruns and is
        // released only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query uses SELECT *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          // The list is sized from the row count, so an empty table gives an empty list, not null.
          final List<CameraInfo> _result = new ArrayList<CameraInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmpProtocol;
            _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            // This constructor unpacks param, so pushJson and capacityJson are filled from the
            // stored JSON.
            _item = new CameraInfo(_tmpId,_tmpUid,_tmpName,_tmpUser,_tmpPassword,_tmpProtocol,_tmpParam);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the collector reclaims this Callable, so the borrowed query goes
      // back to the pool at no set time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CameraInfo> getAllCameras() {
    // The same query as getAllCamerasLiveData, run once on the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM camera", 0);
    // Unlike the writes, this read opens no transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, which blocks until every row has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      // Each row goes through the seven-argument constructor, so pushJson and capacityJson come
      // from param here just as they do in the LiveData path.
      final List<CameraInfo> _result = new ArrayList<CameraInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each ternary does what the if/else null checks do in the other read methods: a NULL
        // column becomes a null field.
        _result.add(new CameraInfo(_cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfUser) ? null : _cursor.getString(_cursorIndexOfUser),
            _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword),
            _cursor.getInt(_cursorIndexOfProtocol),
            _cursor.isNull(_cursorIndexOfParam) ? null : _cursor.getString(_cursorIndexOfParam)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, even if mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public CameraInfo getCameraById(int id) {
    // Returns null when no row has this id.
    final String _sql = "SELECT * FROM camera WHERE id = ?";
    // The 1 is the number of arguments, and position 1 is then bound to the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final CameraInfo _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. Any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final int _tmpProtocol;
        _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        // Passing param to this constructor also fills pushJson and capacityJson. A malformed
        // param leaves both at "" without throwing.
        _result = new CameraInfo(_tmpId,_tmpUid,_tmpName,_tmpUser,_tmpPassword,_tmpProtocol,_tmpParam);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is released after every call.
      _statement.release();
    }
  }

  @Override
  public CameraInfo getCameraByUid(String uid) {
    final String _sql = "SELECT * FROM camera WHERE uid = ?";
    // One placeholder is reserved here, and position 1 receives the uid below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null uid the query becomes uid = NULL, which SQL never treats as true, so the result
    // is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The check comes after binding but before the query runs, so a call inside a suspending
    // transaction fails before touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column name must exist in the result, or getColumnIndexOrThrow throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final CameraInfo _result;
      // Only the first row is read if several rows share the uid.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final int _tmpProtocol;
        _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        // The object returned is a new copy on each call, so changing it has no effect on the
        // stored row until updateCamera is called.
        _result = new CameraInfo(_tmpId,_tmpUid,_tmpName,_tmpUser,_tmpPassword,_tmpProtocol,_tmpParam);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when no row
      // matched.
      _cursor.close();
      _statement.release();
    }
  }
}
