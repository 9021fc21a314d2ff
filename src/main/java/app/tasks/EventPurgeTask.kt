/*
 * One class serves two callbacks, and owner must match the one called: apply casts it to o_2 and b
 * casts it to ItemCallSearchBinding. apply counts events older than timestampMs for each
 * transport_name, passes that cursor to o_2.j, and then deletes those events and returns the
 * number of rows removed. b loads the contact photo for id timestampMs and emits it only when one
 * is found.
 */
package app.tasks

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCallSearchBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import app.tasks.o_2

class EventPurgeTask(private val owner: Any?, private val timestampMs: Long) : o_2.a_2<SQLiteDatabase, Any>,
    p7.c_2 {
    override fun apply(database: SQLiteDatabase): Any {
        val store = owner as o_2
        // Using the same argument array gives the count and the delete the same cutoff.
        val nowArgs = arrayOf(timestampMs.toString())
        o_2.j(
            database.rawQuery(
                "SELECT COUNT(*), transport_" + "name FROM events WHERE timestamp_ms < ? GROUP" +
                        " BY transport_name", nowArgs
            ), androidx.navigation.ui.c_2(store)
        )
        return database.delete(
            "events", "timestamp_ms < ?", nowArgs
        )
    }

    override fun b(emitter: y7.b_2.a_2<Bitmap>) {
        val binding = owner as ItemCallSearchBinding
        val bitmap = PhoneUtils.loadContactPhoto(binding.root.context, timestampMs)
        if (bitmap != null){
            emitter.d(bitmap)
        }
    }
}
