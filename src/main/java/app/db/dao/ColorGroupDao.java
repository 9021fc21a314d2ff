/*
 * Declares the reads and writes on the ELColorGroup table, split by colorType 0 and 1, plus lookup
 * by id, a batch insert that skips conflicting rows, delete by id and a combined save;
 * ColorGroupDaoImpl carries out each of them over a RoomDatabase.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.base.edgelightinglibrary.db.bean.ELColorGroup;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ColorGroupDao {
    /**
     * Has no SQL of its own: the implementing method writes the group and then reads it back
     * inside one transaction, returning null when nothing is saved.
     */
    @Transaction
    ELColorGroup saveGroup(ELColorGroup group);

    @Query("SELECT * FROM ELColorGroup WHERE colorType =0 ORDER BY id DESC LIMIT 1")
    ELColorGroup findLatestType0();

    @Query("SELECT * FROM ELColorGroup WHERE colorType =1 ORDER BY id DESC LIMIT 1")
    ELColorGroup findLatestType1();

    @Delete
    int deleteGroup(ELColorGroup group);

    @Query("SELECT * FROM ELColorGroup Where colorType =1")
    Flow<List<ELColorGroup>> observeType1Groups();

    @Query("SELECT * FROM ELColorGroup Where colorType =1")
    ArrayList<ELColorGroup> getType1Groups();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertGroups(List<ELColorGroup> groups);

    @Query("SELECT * FROM ELColorGroup Where colorType =0 ORDER BY id DESC ")
    ArrayList<ELColorGroup> getType0Groups();

    @Query("SELECT * FROM ELColorGroup Where id = :id")
    ELColorGroup select(long id);
}
