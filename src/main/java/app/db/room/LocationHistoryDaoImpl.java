/*
 * Room DAO implementation of ContactDao2 over saved_contacts. An insert goes through the shared
 * insertion adapter and a delete through the shared delete statement. Each runs inside a
 * transaction that is committed only if the statement completes. A lookup binds a pooled query,
 * maps at most the first row, and then closes the cursor and releases the query.
 */
package app.db.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity;

public final class LocationHistoryDaoImpl implements ContactDao2 {
    public final RoomDatabase __db;
    public final StaredContactInsertionAdapter __insertionAdapter;
    public final StaredContactDeleteStatement __deleteStatement;

    public LocationHistoryDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapter = new StaredContactInsertionAdapter(roomDatabase);
        this.__deleteStatement = new StaredContactDeleteStatement(roomDatabase);
    }

    @Override
    public void insert(StaredContactEntity staredContactEntity) {
        // Fails before any work starts if a suspending transaction is in progress.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(staredContactEntity);
            // Without this flag, endTransaction rolls the insert back, so an exception from the
            // adapter leaves the table unchanged.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByContactId(long j) {
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = this.__deleteStatement;
        // The compiled statement is shared. It is handed out here and returned by release in the
        // finally block, even when the delete throws.
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        // Index 1 is the single placeholder in the DELETE, for contactId.
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            deleteStatement.release(acquire);
        }
    }

    @Override
    public StaredContactEntity getByContactId(long j) {
        // Pooled query with one argument slot. It goes back to the pool through release in the
        // finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM saved_contacts WHERE contactId =?", 1);
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        StaredContactEntity staredContactEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name and an exception is thrown if one is absent, so the order
            // of table columns does not matter.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contactId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Only the first row is read. With no match the method returns null, which hasContact
            // depends on.
            if (query.moveToFirst()) {
                staredContactEntity = new StaredContactEntity(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
            }
            return staredContactEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public boolean hasContact(long j) {
        // Same null check as the interface default.
        return getByContactId(j) != null;
    }
}
