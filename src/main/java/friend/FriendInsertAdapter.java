/*
 * Turns FriendBean.DataDTO objects into friend_list rows for Room's insertion adapter, which calls
 * bind for each record before executing the statement. The column list in createQuery and the
 * 1-based positions in bind must match one for one: position 1 is userId and position 19 is
 * locationPermissionGranted. A row that conflicts with an existing one replaces it instead of
 * failing the insert.
 */
package friend;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean;
import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase;

public final class FriendInsertAdapter extends EntityInsertionAdapter<FriendBean.DataDTO> {
    public FriendInsertAdapter(LocationDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Nineteen columns and nineteen placeholders; adding a column means extending this list,
        // the positions in bind and the cursor mapping in FriendDaoImpl.findAll together.
        return "INSERT OR REPLACE INTO `friend_list` (`userId`,`friendUserId`,`friendUserName`,`friendAddress`,`locationSharingStatus`,`friendCreateTime`,`friendLocationStatus`,`friendDeletionStatus`,`updateTime`,`friendAvatarColor`,`friendFcmToken`,`longitude`,`latitude`,`friendLocationSubmitTime`,`friendUniqueCode`,`friendElectricity`,`friendFriendCount`,`friendLocationExist`,`locationPermissionGranted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds all nineteen positions on every call, so no value left from the previously bound
     * record carries into the next insert.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, FriendBean.DataDTO value) {
        // Each boxed field is tested for null and bound as SQL NULL, because unboxing a null
        // Integer or Double would throw NullPointerException.
        if (value.getUserId() == null) {
            statement.bindNull(1);
        } else {
            // Integer values are widened to long, since bindLong is the statement's only binder
            // for integral values.
            statement.bindLong(1, value.getUserId().intValue());
        }
        if (value.getFriendUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.getFriendUserId().intValue());
        }
        if (value.getFriendUserName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getFriendUserName());
        }
        if (value.getFriendAddress() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getFriendAddress());
        }
        if (value.getLocationSharingStatus() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.getLocationSharingStatus().intValue());
        }
        if (value.getFriendCreateTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getFriendCreateTime());
        }
        if (value.getFriendLocationStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, value.getFriendLocationStatus().intValue());
        }
        if (value.getFriendDeletionStatus() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.getFriendDeletionStatus().intValue());
        }
        if (value.getUpdateTime() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getUpdateTime());
        }
        if (value.getFriendAvatarColor() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getFriendAvatarColor());
        }
        if (value.getFriendFcmToken() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getFriendFcmToken());
        }
        // A missing longitude or latitude is stored as NULL rather than 0.0, and findAll reads it
        // back as null.
        if (value.getLongitude() == null) {
            statement.bindNull(12);
        } else {
            statement.bindDouble(12, value.getLongitude().doubleValue());
        }
        if (value.getLatitude() == null) {
            statement.bindNull(13);
        } else {
            statement.bindDouble(13, value.getLatitude().doubleValue());
        }
        if (value.getFriendLocationSubmitTime() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getFriendLocationSubmitTime());
        }
        if (value.getFriendUniqueCode() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getFriendUniqueCode());
        }
        if (value.getFriendElectricity() == null) {
            statement.bindNull(16);
        } else {
            statement.bindDouble(16, value.getFriendElectricity().doubleValue());
        }
        if (value.getFriendFriendCount() == null) {
            statement.bindNull(17);
        } else {
            // friendFriendCount is a string field, so it is bound as text even though its name
            // suggests a count.
            statement.bindString(17, value.getFriendFriendCount());
        }
        if (value.getFriendLocationExist() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, value.getFriendLocationExist().intValue());
        }
        // The primitive boolean cannot be null, so it is always bound, as 1 for true and 0 for
        // false, which findAll reads back with != 0.
        statement.bindLong(19, value.locationPermissionGranted ? 1L : 0L);
    }
}
