/*
 * Deletes ELColorGroup rows by key for ColorGroupDaoImpl.deleteGroup: bind puts only the entity's
 * id into the statement's single placeholder, so the entity's other fields play no part.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.edgelightinglibrary.db.bean.ELColorGroup;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<ELColorGroup> {

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ELColorGroup eLColorGroup) {
        supportSQLiteStatement.bindLong(1, eLColorGroup.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ELColorGroup` WHERE `id` = ?";
    }
}
