/*
 * Declares the four friend_list operations (read all rows, bulk insert, count, delete all), which
 * FriendDaoImpl carries out against the database.
 */
package friend;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FriendDao {
    @Query("SELECT * FROM friend_list")
    ArrayList<FriendBean.DataDTO> findAll();

    /**
     * A row that conflicts with an existing one replaces it rather than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FriendBean.DataDTO> records);

    @Query("SELECT COUNT(*) FROM friend_list")
    int count();

    @Query("DELETE FROM friend_list")
    void deleteAll();

}
