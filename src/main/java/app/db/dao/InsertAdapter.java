/*
 * Binds an ELColorGroup into an INSERT OR IGNORE statement, which ColorGroupDaoImpl uses for both
 * single and batch inserts.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.edgelightinglibrary.db.bean.ELColorGroup;

public final class InsertAdapter extends EntityInsertionAdapter<ELColorGroup> {

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ELColorGroup eLColorGroup) {
        // Placeholders 1 to 7 follow the column list in createQuery. Null text fields are bound as
        // SQL NULL, and the numeric fields are always bound as longs.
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
    }

    @Override
    public final String createQuery() {
        // nullif sends an id of 0 as NULL and leaves the key to the table's definition, while any
        // other id, such as 7, is inserted as given. Under OR IGNORE, a row that breaks a
        // constraint is skipped rather than failing the call.
        return "INSERT OR IGNORE INTO `ELColorGroup` (`id`,`name`,`colorType`,`colorGroupString`,`shapeIndex`,`headShot`,`previewTag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
