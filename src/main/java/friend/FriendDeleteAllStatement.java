/*
 * Supplies the DELETE text for Room's shared statement, which compiles it once and hands it to
 * each caller that acquires it.
 */
package friend;

import androidx.room.SharedSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase;

public final class FriendDeleteAllStatement extends SharedSQLiteStatement {
    public FriendDeleteAllStatement(LocationDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM friend_list";
    }
}
