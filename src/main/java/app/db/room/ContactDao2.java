/*
 * Room data access for saved_contacts, keyed by contactId: inserts with replace, looks up one row,
 * deletes by id, and answers whether an id is stored.
 */
package app.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity;

@Dao
public interface ContactDao2 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StaredContactEntity entity);

    @Query("SELECT * FROM saved_contacts WHERE contactId =:contactId")
    StaredContactEntity getByContactId(long contactId);

    @Query("DELETE FROM saved_contacts WHERE contactId =:contactId")
    void deleteByContactId(long contactId);

    /**
     * True only when the lookup finds a row; getByContactId gives null for an id with no match.
     */
    default boolean hasContact(long contactId) {
        return getByContactId(contactId) != null;
    }
}
