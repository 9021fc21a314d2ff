/*
 * Supplies a shared DELETE for rows whose friendFcmToken equals the single bound argument;
 * position 1 must be bound before executing, and binding NULL matches no row.
 */
package friend;

import androidx.room.SharedSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase;

public final class FriendDeleteByTokenStatement extends SharedSQLiteStatement {
    public FriendDeleteByTokenStatement(LocationDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM friend_list WHERE friendFcmToken = ?";
    }
}
