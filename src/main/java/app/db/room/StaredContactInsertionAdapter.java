/*
 * Insertion adapter that writes StaredContactEntity rows into saved_contacts. It gives the SQL
 * once and binds each entity's two values in column order. Any conflicting row is replaced instead
 * of causing a failure.
 */
package app.db.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity;

public final class StaredContactInsertionAdapter extends EntityInsertionAdapter<StaredContactEntity> {
    public StaredContactInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif stores an id of 0 as NULL. For example, id 7 binds 7, while id 0 binds NULL.
        return "INSERT OR REPLACE INTO `saved_contacts` (`contactId`,`id`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, StaredContactEntity staredContactEntity) {
        supportSQLiteStatement.bindLong(1, staredContactEntity.getContactId());
        // Binding order must match the column list: contactId goes to slot 1 and id to slot 2.
        supportSQLiteStatement.bindLong(2, staredContactEntity.getId());
    }
}
