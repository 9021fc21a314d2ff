/*
 * Supplies the SQL for the shared statement that deletes saved_contacts rows by contactId. The
 * caller binds the id to its single placeholder.
 */
package app.db.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StaredContactDeleteStatement extends SharedSQLiteStatement {
    public StaredContactDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM saved_contacts WHERE contactId =?";
    }
}
