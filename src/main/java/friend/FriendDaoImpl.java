/*
 * Carries out the friend_list operations against a Room database using Room's statement helpers.
 * Writes go through FriendInsertAdapter and FriendDeleteAllStatement, both built once in the
 * constructor and reused on every call. Reads acquire a pooled RoomSQLiteQuery per call and map
 * cursor rows into FriendBean.DataDTO objects. Every method first asserts it is not inside a
 * suspending transaction. Both writes run in their own transaction, which is committed only when
 * setTransactionSuccessful is reached. The column names read in findAll must stay in step with the
 * columns written by the insert adapter.
 */
package friend;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean;
import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase;

import java.util.ArrayList;
import java.util.List;

public final class FriendDaoImpl implements FriendDao {
    /**
     * Database that every statement and cursor in this class runs against; the constructor
     * receives a LocationDatabase and keeps it as its RoomDatabase base type.
     */
    public final RoomDatabase __db;
    /**
     * Insert helper holding the INSERT OR REPLACE text and the per-field binding that insertAll
     * relies on.
     */
    public final FriendInsertAdapter __insertionAdapterOfDataDTO;
    /**
     * Shared DELETE statement; each statement acquired from it must be handed back through release
     * so later calls can reuse it.
     */
    public final FriendDeleteAllStatement __preparedStmtOfDeleteAll;

    /**
     * All helpers are built on the same database, so their statements run inside the transactions
     * opened on __db.
     */
    public FriendDaoImpl(LocationDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataDTO = new FriendInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new FriendDeleteAllStatement(__db);
        new FriendDeleteByTokenStatement(__db);
    }

    /**
     * Writes the whole list in one transaction, so either every record is stored or, if any insert
     * throws, endTransaction rolls them all back. Inserting the same friend twice leaves a single
     * row holding the later values, because conflicts replace. An empty list commits an empty
     * transaction.
     */
    @Override
    public void insertAll(final List<FriendBean.DataDTO> records) {
        // Throws when called from inside a suspending transaction, before any transaction is
        // opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataDTO.insert(records);
            // Marks the work for commit; if this line is not reached, endTransaction discards the
            // inserts.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is never left open.
            __db.endTransaction();
        }
    }

    /**
     * Returns every friend_list row as a DataDTO, in whatever order SQLite yields them since the
     * query has no ORDER BY; an empty table gives an empty list, not null.
     */
    @Override
    public ArrayList<FriendBean.DataDTO> findAll() {
        final String _sql = "SELECT * FROM friend_list";
        // The 0 means the query has no bind arguments; the object comes from Room's pool and must
        // be released once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the table's column
            // order does not matter; a missing column throws here before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFriendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendUserId");
            final int _cursorIndexOfFriendUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendUserName");
            final int _cursorIndexOfFriendAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "friendAddress");
            final int _cursorIndexOfLocationSharingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSharingStatus");
            final int _cursorIndexOfFriendCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "friendCreateTime");
            final int _cursorIndexOfFriendLocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendLocationStatus");
            final int _cursorIndexOfFriendDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendDeletionStatus");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfFriendAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "friendAvatarColor");
            final int _cursorIndexOfFriendFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "friendFcmToken");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfFriendLocationSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "friendLocationSubmitTime");
            final int _cursorIndexOfFriendUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "friendUniqueCode");
            final int _cursorIndexOfFriendElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "friendElectricity");
            final int _cursorIndexOfFriendFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friendFriendCount");
            final int _cursorIndexOfFriendLocationExist = CursorUtil.getColumnIndexOrThrow(_cursor, "friendLocationExist");
            final int _cursorIndexOfLocationPermissionGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPermissionGranted");
            // Pre-sized to the row count so adding rows never has to grow the list.
            final ArrayList<FriendBean.DataDTO> _result = new ArrayList<FriendBean.DataDTO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FriendBean.DataDTO _item = new FriendBean.DataDTO();
                // Each nullable column is tested with isNull first because getInt and getDouble
                // return primitives and cannot carry SQL NULL; a NULL userId therefore stays null
                // instead of becoming 0.
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final Integer _tmpFriendUserId;
                if (_cursor.isNull(_cursorIndexOfFriendUserId)) {
                    _tmpFriendUserId = null;
                } else {
                    _tmpFriendUserId = _cursor.getInt(_cursorIndexOfFriendUserId);
                }
                _item.setFriendUserId(_tmpFriendUserId);
                final String _tmpFriendUserName;
                if (_cursor.isNull(_cursorIndexOfFriendUserName)) {
                    _tmpFriendUserName = null;
                } else {
                    _tmpFriendUserName = _cursor.getString(_cursorIndexOfFriendUserName);
                }
                _item.setFriendUserName(_tmpFriendUserName);
                final String _tmpFriendAddress;
                if (_cursor.isNull(_cursorIndexOfFriendAddress)) {
                    _tmpFriendAddress = null;
                } else {
                    _tmpFriendAddress = _cursor.getString(_cursorIndexOfFriendAddress);
                }
                _item.setFriendAddress(_tmpFriendAddress);
                final Integer _tmpLocationSharingStatus;
                if (_cursor.isNull(_cursorIndexOfLocationSharingStatus)) {
                    _tmpLocationSharingStatus = null;
                } else {
                    _tmpLocationSharingStatus = _cursor.getInt(_cursorIndexOfLocationSharingStatus);
                }
                _item.setLocationSharingStatus(_tmpLocationSharingStatus);
                final String _tmpFriendCreateTime;
                if (_cursor.isNull(_cursorIndexOfFriendCreateTime)) {
                    _tmpFriendCreateTime = null;
                } else {
                    _tmpFriendCreateTime = _cursor.getString(_cursorIndexOfFriendCreateTime);
                }
                _item.setFriendCreateTime(_tmpFriendCreateTime);
                final Integer _tmpFriendLocationStatus;
                if (_cursor.isNull(_cursorIndexOfFriendLocationStatus)) {
                    _tmpFriendLocationStatus = null;
                } else {
                    _tmpFriendLocationStatus = _cursor.getInt(_cursorIndexOfFriendLocationStatus);
                }
                _item.setFriendLocationStatus(_tmpFriendLocationStatus);
                final Integer _tmpFriendDeletionStatus;
                if (_cursor.isNull(_cursorIndexOfFriendDeletionStatus)) {
                    _tmpFriendDeletionStatus = null;
                } else {
                    _tmpFriendDeletionStatus = _cursor.getInt(_cursorIndexOfFriendDeletionStatus);
                }
                _item.setFriendDeletionStatus(_tmpFriendDeletionStatus);
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpFriendAvatarColor;
                if (_cursor.isNull(_cursorIndexOfFriendAvatarColor)) {
                    _tmpFriendAvatarColor = null;
                } else {
                    _tmpFriendAvatarColor = _cursor.getString(_cursorIndexOfFriendAvatarColor);
                }
                _item.setFriendAvatarColor(_tmpFriendAvatarColor);
                final String _tmpFriendFcmToken;
                if (_cursor.isNull(_cursorIndexOfFriendFcmToken)) {
                    _tmpFriendFcmToken = null;
                } else {
                    _tmpFriendFcmToken = _cursor.getString(_cursorIndexOfFriendFcmToken);
                }
                _item.setFriendFcmToken(_tmpFriendFcmToken);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpFriendLocationSubmitTime;
                if (_cursor.isNull(_cursorIndexOfFriendLocationSubmitTime)) {
                    _tmpFriendLocationSubmitTime = null;
                } else {
                    _tmpFriendLocationSubmitTime = _cursor.getString(_cursorIndexOfFriendLocationSubmitTime);
                }
                _item.setFriendLocationSubmitTime(_tmpFriendLocationSubmitTime);
                final String _tmpFriendUniqueCode;
                if (_cursor.isNull(_cursorIndexOfFriendUniqueCode)) {
                    _tmpFriendUniqueCode = null;
                } else {
                    _tmpFriendUniqueCode = _cursor.getString(_cursorIndexOfFriendUniqueCode);
                }
                _item.setFriendUniqueCode(_tmpFriendUniqueCode);
                final Double _tmpFriendElectricity;
                if (_cursor.isNull(_cursorIndexOfFriendElectricity)) {
                    _tmpFriendElectricity = null;
                } else {
                    _tmpFriendElectricity = _cursor.getDouble(_cursorIndexOfFriendElectricity);
                }
                _item.setFriendElectricity(_tmpFriendElectricity);
                // friendFriendCount is kept as text, not as a number, on both read and write.
                final String _tmpFriendFriendCount;
                if (_cursor.isNull(_cursorIndexOfFriendFriendCount)) {
                    _tmpFriendFriendCount = null;
                } else {
                    _tmpFriendFriendCount = _cursor.getString(_cursorIndexOfFriendFriendCount);
                }
                _item.setFriendFriendCount(_tmpFriendFriendCount);
                final Integer _tmpFriendLocationExist;
                if (_cursor.isNull(_cursorIndexOfFriendLocationExist)) {
                    _tmpFriendLocationExist = null;
                } else {
                    _tmpFriendLocationExist = _cursor.getInt(_cursorIndexOfFriendLocationExist);
                }
                _item.setFriendLocationExist(_tmpFriendLocationExist);
                final boolean _tmpLocationPermissionGranted;
                // This flag has no null check and is stored as an integer: any nonzero value reads
                // as true, so 1 gives true and 0 gives false, matching the 1L/0L the insert
                // adapter writes.
                _tmpLocationPermissionGranted = _cursor.getInt(_cursorIndexOfLocationPermissionGranted) != 0;
                // Written straight to the public field rather than through a setter like the other
                // columns.
                _item.locationPermissionGranted = _tmpLocationPermissionGranted;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup throws,
            // so neither is held past this call.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the number of rows in friend_list.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM friend_list";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row even for an empty table, with value 0; the else branch only
            // covers a cursor that has no rows at all.
            if (_cursor.moveToFirst()) {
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

    /**
     * Removes every friend_list row in a single transaction, reusing one compiled DELETE across
     * calls.
     */
    @Override
    public void deleteAll() {
        // Checked before the shared statement is acquired, so a failed assertion leaves nothing to
        // release.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count returned here is ignored; on an empty table the delete simply
            // affects 0 rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction ends, so the statement goes back to the pool
            // whether the delete succeeded or threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

}
