/*
 * Room data access for the searched_place table: inserts a place, lists every row ordered by
 * descending id, and removes either one given row or all rows at once.
 */
package app.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity;

import java.util.ArrayList;

@Dao
public interface ContactDao {

    /** A place picked again from the history replaces its own row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchPlaceEntity entity);

    /**
     * Sorted by id from highest to lowest, so rows with larger ids come first.
     */
    @Query("SELECT * FROM searched_place ORDER BY id DESC")
    ArrayList<SearchPlaceEntity> getAll();

    @Delete
    void delete(SearchPlaceEntity entity);

    @Query("DELETE FROM searched_place")
    void deleteAll();
}
