/*
 * Carries out ColorGroupDao over a RoomDatabase. Each read acquires a pooled RoomSQLiteQuery, runs
 * it through DBUtil, maps cursor rows into new ELColorGroup objects and releases cursor and
 * statement in finally. Each write wraps one of three adapters in a begin, mark-successful, end
 * transaction. saveGroup ties these together: it stamps a time-based name, picks update or insert
 * by looking up the id, then reads the row back by name, all inside its own outer transaction.
 * observeType1Groups instead hands its query to CoroutinesRoom to re-run on table changes.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.base.edgelightinglibrary.db.bean.ELColorGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ColorGroupDaoImpl implements ColorGroupDao {
    /**
     * Shared by every method and by the callable behind observeType1Groups; all transactions,
     * queries and change tracking go through it.
     */
    public final RoomDatabase database;

    /**
     * The three adapters are built once from the same database and reused, each carrying the SQL
     * its createQuery returns; insertAdapter serves both insertGroup and insertGroups.
     */
    public final InsertAdapter insertAdapter;

    public final DeleteAdapter deleteAdapter;

    public final UpdateAdapter updateAdapter;

    public ColorGroupDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertAdapter(__db);
        this.deleteAdapter = new DeleteAdapter(__db);
        this.updateAdapter = new UpdateAdapter(__db);
    }

    /**
     * Returns null without writing when group is null or its colorGroupString is null or empty.
     * Otherwise it renames the group, updates or inserts it, and returns the row read back from
     * the database, a new object rather than the argument.
     */
    @Override
    public final ELColorGroup saveGroup(final ELColorGroup group) {
        // The nested begin/end pairs in updateGroup or insertGroup join this outer transaction, so
        // the write and the read-back commit or roll back together. If an exception skips
        // setTransactionSuccessful, endTransaction in finally rolls everything back.
        this.database.beginTransaction();
        try {
            ELColorGroup saved;
            if (group != null) {
                String colorGroupString = group.getColorGroupString();
                // A null string and an empty one, such as "", are treated alike: both skip the
                // save.
                boolean hasColors = colorGroupString != null && colorGroupString.length() > 0;
                if (hasColors) {
                    // the stored row is looked up again by this freshly assigned name
                    String name = String.valueOf(System.currentTimeMillis());
                    // Replaces any name the caller set with the current time in milliseconds as
                    // decimal text. Two saves in the same millisecond therefore share a name, and
                    // findByName then returns the one with the higher id.
                    group.setName(name);
                    // Example: a group with id 12 while row 12 exists goes to updateGroup; an id
                    // with no stored row goes to insertGroup.
                    ELColorGroup existing = this.select(group.getId());
                    group.getColorGroupString();
                    if (existing != null) {
                        // Writes every column of the existing row, the new name included, so the
                        // read-back by name finds this row.
                        this.updateGroup(group);
                    } else {
                        // If OR IGNORE skips this insert, the read-back finds no row with the new
                        // name unless an earlier row already holds it, and the method returns
                        // null.
                        this.insertGroup(group);
                    }

                    // This read comes before setTransactionSuccessful and still sees the
                    // uncommitted write, because it runs inside the same transaction.
                    saved = this.findByName(name);
                    this.database.setTransactionSuccessful();

                    return saved;
                }
            }

            // Reached only for a null group or one without colors; the transaction is still marked
            // successful although nothing was written.
            saved = null;
            this.database.setTransactionSuccessful();
            return saved;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the colorType 0 row with the highest id, or null when there is none; for example,
     * type 0 rows with ids 3, 8 and 5 give row 8.
     */
    @Override
    public final ELColorGroup findLatestType0() {
        // acquire takes a statement from Room's shared pool, with no arguments to bind; release in
        // finally returns it to the pool, and it must not be used after that.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup WHERE colorType =0 ORDER BY id DESC LIMIT 1", 0);
        // Throws when this blocking read is made from a coroutine context inherited from a
        // suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        // false asks for the cursor not to be copied, and null supplies no cancellation signal;
        // the cursor is closed in finally even if mapping throws.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws IllegalArgumentException rather than mapping wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");
            ELColorGroup _result = (ELColorGroup)null;
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                // Each text column is checked for NULL so that a stored NULL reaches the entity as
                // null; the integer columns are read directly.
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                // Arguments follow the order id, name, colorType, colorGroupString, shapeIndex,
                // headShot, previewTag. Every mapping in this class repeats that order, so a
                // change to the ELColorGroup constructor has to be made in all of them.
                _result = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString, 
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
            }

            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to the pool for reuse; this happens only after the cursor
            // built from it is closed.
            _statement.release();
        }
    }

    /**
     * Same as findLatestType0 but for colorType 1; returns null when no type 1 row exists.
     */
    @Override
    public final ELColorGroup findLatestType1() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup WHERE colorType =1 ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");
            ELColorGroup _result = (ELColorGroup)null;
            // Only the first row is read, and LIMIT 1 already caps the result at one row.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                _result = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString, 
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes by id alone through deleteAdapter and returns the number of rows removed: 1 when one
     * row has the group's id, 0 when none does.
     */
    @Override
    public final int deleteGroup(final ELColorGroup group) {
        this.database.assertNotSuspendingTransaction();
        // Wrapping the single statement in a transaction lets this call join a caller's open
        // transaction as a nested one.
        this.database.beginTransaction();
        try {
            int deleted = 0 + this.deleteAdapter.handle(group);
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns a Flow that runs the colorType 1 query when collected and again each time Room
     * reports a change to ELColorGroup, emitting a fresh list each time. Rows come in whatever
     * order SQLite returns them, since the query has no ORDER BY.
     */
    @Override
    public final Flow<List<ELColorGroup>> observeType1Groups() {
        // The statement is acquired once and reused for every re-run, so it cannot be released
        // after each query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup Where colorType =1", 0);
        // Only changes to this table trigger a new emission.
        String[] tableNames = new String[]{"ELColorGroup"};
        Callable callable = new Callable() {

            @Override
            public final Object call() throws Exception {
                // Runs once per emission; the cursor is closed after each run, but the shared
                // statement is kept.
                Cursor cursor = DBUtil.query(ColorGroupDaoImpl.this.database, query, false, null);
                ArrayList result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
                    int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(cursor, "colorGroupString");
                    int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shapeIndex");
                    int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(cursor, "headShot");
                    int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(cursor, "previewTag");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, never null.
                    result = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        long _tmpId = cursor.getLong(_cursorIndexOfId);
                        String _tmpName = null;
                        if (!cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }

                        int _tmpColorType = cursor.getInt(_cursorIndexOfColorType);
                        String _tmpColorGroupString = null;
                        if (!cursor.isNull(_cursorIndexOfColorGroupString)) {
                            _tmpColorGroupString = cursor.getString(_cursorIndexOfColorGroupString);
                        }

                        int _tmpShapeIndex = cursor.getInt(_cursorIndexOfShapeIndex);
                        String _tmpHeadShot = null;
                        if (!cursor.isNull(_cursorIndexOfHeadShot)) {
                            _tmpHeadShot = cursor.getString(_cursorIndexOfHeadShot);
                        }

                        int _tmpPreviewTag = cursor.getInt(_cursorIndexOfPreviewTag);
                        result.add(new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString,
                                _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag));
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            public final void finalize() {
                // Release waits until the callable is finalized, because the Flow may re-run the
                // query for as long as the callable is referenced.
                query.release();
            }
        };
        // false means each re-run of the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    /**
     * Blocking counterpart of observeType1Groups: one snapshot of all colorType 1 rows in
     * unspecified order, as a new ArrayList that is empty when there are none.
     */
    @Override
    public final ArrayList<ELColorGroup> getType1Groups() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup Where colorType =1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                ELColorGroup _item = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString, 
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts each group and returns their row ids in input order; a group that OR IGNORE skips
     * gets -1 in its slot.
     */
    @Override
    public final List<Long> insertGroups(final List<ELColorGroup> groups) {
        this.database.assertNotSuspendingTransaction();
        // The single transaction makes the batch all-or-nothing: if any insert throws, none of the
        // rows are kept.
        this.database.beginTransaction();
        try {
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(groups);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns all colorType 0 rows, highest id first, so index 0 matches findLatestType0; for
     * example, ids 3, 8 and 5 come back as 8, 5, 3.
     */
    @Override
    public final ArrayList<ELColorGroup> getType0Groups() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup Where colorType =0 ORDER BY id DESC ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                ELColorGroup _item = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString, 
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one group with the same INSERT OR IGNORE as insertGroups and discards the new row
     * id. A conflicting row is skipped without error, so saveGroup reads the row back to find out
     * whether it was stored.
     */
    public final void insertGroup(final ELColorGroup group) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(group);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row with the given name and the highest id, or null; this method is public but
     * not declared in ColorGroupDao.
     */
    public final ELColorGroup findByName(final String name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup Where name = ? Order By id Desc", 1);
        // A null name is bound as NULL, and since name = NULL is never true in SQL, that lookup
        // always returns null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");

            ELColorGroup  _result = (ELColorGroup)null;
            // Only the first row is used; the descending id order makes it the newest of any rows
            // sharing the name.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                _result = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString,
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
            }

            return (ELColorGroup)_result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites all columns of the row whose id equals the group's id and returns the count
     * changed, or 0 when no such row exists; this method is public but not declared in
     * ColorGroupDao.
     */
    public final int updateGroup(final ELColorGroup group) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int updated = 0 + this.updateAdapter.handle(group);
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Looks a row up by id and returns null when none matches; saveGroup uses it to choose between
     * update and insert.
     */
    @Override
    public final  ELColorGroup select(long id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ELColorGroup Where id = ?", 1);
        // The id is bound as a parameter at position 1, since SQLite binding positions start at 1.
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
            int _cursorIndexOfColorGroupString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorGroupString");
            int _cursorIndexOfShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeIndex");
            int _cursorIndexOfHeadShot = CursorUtil.getColumnIndexOrThrow(_cursor, "headShot");
            int _cursorIndexOfPreviewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTag");
            ELColorGroup  _result = (ELColorGroup)null;
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                int _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
                String _tmpColorGroupString = null;
                if (!_cursor.isNull(_cursorIndexOfColorGroupString)) {
                    _tmpColorGroupString = _cursor.getString(_cursorIndexOfColorGroupString);
                }

                int _tmpShapeIndex = _cursor.getInt(_cursorIndexOfShapeIndex);
                String _tmpHeadShot = null;
                if (!_cursor.isNull(_cursorIndexOfHeadShot)) {
                    _tmpHeadShot = _cursor.getString(_cursorIndexOfHeadShot);
                }

                int _tmpPreviewTag = _cursor.getInt(_cursorIndexOfPreviewTag);
                _result = new ELColorGroup(_tmpId, _tmpName, _tmpColorType, _tmpColorGroupString,
                        _tmpShapeIndex, _tmpHeadShot, _tmpPreviewTag);
            }

            return (ELColorGroup)_result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
