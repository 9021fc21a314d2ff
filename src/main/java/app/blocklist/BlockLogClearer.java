/*
 * Deletes all rows of the BlockLog table on an io scheduler thread, then asks the block log
 * fragment singleton to reload its list.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.BlockLogFragment;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BlockLogClearer implements Runnable {
    @Override
    public final void run() {
        ClearTask clearTask = new ClearTask();
        // Subscribing with no consumers means nothing is handled on emission, and any exception
        // from the delete goes to RxJava's global error handler.
        Observable.create(clearTask).subscribeOn(Schedulers.io()).subscribe();
    }

    /** Deletes every block log entry and reloads the list. */
    public static final class ClearTask implements ObservableOnSubscribe<Object> {
        @Override
        public final void subscribe(ObservableEmitter<Object> emitter) {
            DataOriginDatabase.getInstance().getReadableDatabase().execSQL("delete from BlockLog;");
            // The reload runs on the same io thread right after the delete, so it reads the
            // emptied table.
            BlockLogFragment.getInstance().loadBlockLogs();
        }
    }
}
