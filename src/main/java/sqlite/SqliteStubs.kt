/*
 * Reports the feature as unsupported for any database and throws UnsupportedOperationException on
 * every execSql call.
 */
package sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteStubs {
    @JvmStatic
    fun isSupported(db: SupportSQLiteDatabase?): Boolean = false

    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
}
