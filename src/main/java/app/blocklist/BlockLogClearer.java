package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.BlockLogFragment;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

/**
 * Clears the whole block log on a background scheduler so the database write stays off the calling
 * thread.
 */
public final class BlockLogClearer implements Runnable {
    @Override
    public final void run() {
        ClearTask clearTask = new ClearTask();
        new y7.b_2<>(clearTask).R(o8.a_2.a).O();
    }

    /** Deletes every block log entry and reloads the list. */
    public static final class ClearTask implements p7.c_2<Object> {
        @Override
        public final void b(y7.b_2.a_2 emitter) throws Exception {
            // Removes every row with no condition; nothing is kept or confirmed here.
            DataOriginDatabase.getInstance().getReadableDatabase().execSQL("delete from BlockLog;");
            BlockLogFragment.getInstance().loadBlockLogs();
        }
    }
}
