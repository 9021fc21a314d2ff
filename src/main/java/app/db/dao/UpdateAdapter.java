/*
 * Binds an ELColorGroup into an UPDATE statement that rewrites every column of the row whose id
 * matches the entity's id; ColorGroupDaoImpl.updateGroup uses it and gets back the number of rows
 * changed.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.edgelightinglibrary.db.bean.ELColorGroup;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<ELColorGroup> {

    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ELColorGroup eLColorGroup) {
        supportSQLiteStatement.bindLong(1, eLColorGroup.getId());
        if (eLColorGroup.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, eLColorGroup.getName());
        }
        supportSQLiteStatement.bindLong(3, eLColorGroup.getColorType());
        if (eLColorGroup.getColorGroupString() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eLColorGroup.getColorGroupString());
        }
        supportSQLiteStatement.bindLong(5, eLColorGroup.getShapeIndex());
        if (eLColorGroup.getHeadShot() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, eLColorGroup.getHeadShot());
        }
        supportSQLiteStatement.bindLong(7, eLColorGroup.getPreviewTag());
        // Placeholder 8 is the WHERE id, so the entity's own id selects the row, and because slot
        // 1 writes that same id back, the key stays unchanged. Example: id 12 updates only row 12,
        // and an id with no row updates nothing.
        supportSQLiteStatement.bindLong(8, eLColorGroup.getId());
    }

    @Override
    public final String createQuery() {
        // Under OR ABORT, a constraint violation aborts this statement with an error instead of
        // being ignored.
        return "UPDATE OR ABORT `ELColorGroup` SET `id` = ?,`name` = ?,`colorType` = ?,`colorGroupString` = ?,`shapeIndex` = ?,`headShot` = ?,`previewTag` = ? WHERE `id` = ?";
    }
}
