/*
 * Runs fixed SQL against the searched_place table directly through RoomDatabase. Inserts replace
 * the row on an id clash, reads return every row with the newest id first, and deletes remove one
 * row by id or all rows. Each call compiles its own statement and runs it at once, with no
 * transaction.
 */
package app.db.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity;

import java.util.ArrayList;

/** ContactDao (the searched_place table) over the Room database, written by hand: no annotation processor here. */
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase db;

    public ContactDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void insert(SearchPlaceEntity entity) {
        // nullif binds an id of 0 as NULL, so a new entry gets its id from the table, not 0. A
        // non-zero id replaces the row with that id.
        SupportSQLiteStatement st = db.compileStatement(
                "INSERT OR REPLACE INTO `searched_place` (`address`,`latitude`,`longitude`,`id`) VALUES (?,?,?,nullif(?, 0))");
        // A null address is stored as SQL NULL.
        if (entity.getAddress() == null) st.bindNull(1); else st.bindString(1, entity.getAddress());
        st.bindDouble(2, entity.getLatitude());
        st.bindDouble(3, entity.getLongitude());
        st.bindLong(4, entity.getId());
        st.executeInsert();
    }

    @Override
    public ArrayList getAll() {
        ArrayList<SearchPlaceEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor; an empty table gives an empty list.
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT * FROM searched_place ORDER BY id DESC"))) {
            while (c.moveToNext()) {
                // Columns are looked up by name, so a missing column throws
                // IllegalArgumentException.
                list.add(new SearchPlaceEntity(c.getString(c.getColumnIndexOrThrow("address")),
                        c.getDouble(c.getColumnIndexOrThrow("latitude")),
                        c.getDouble(c.getColumnIndexOrThrow("longitude")),
                        c.getInt(c.getColumnIndexOrThrow("id"))));
            }
        }
        return list;
    }

    @Override
    public void delete(SearchPlaceEntity entity) {
        SupportSQLiteStatement st = db.compileStatement("DELETE FROM `searched_place` WHERE `id` = ?");
        // Only the id is used; the entity's other fields do not matter.
        st.bindLong(1, entity.getId());
        st.executeUpdateDelete();
    }

    @Override
    public void deleteAll() {
        db.compileStatement("DELETE FROM searched_place").executeUpdateDelete();
    }
}
