/*
 * Removes the block log rows that match one entity, then refreshes the owning fragment's list; as
 * an Observable source it never emits an item.
 */
package app.blocklist;

import android.database.sqlite.SQLiteOpenHelper;

import com.syvetor.mobile.number.locationfinder.callerid.block.BlockLogFragment;

import app.model.BlockLogEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class BlockLogDeleter implements ObservableOnSubscribe<Object> {

    public final BlockLogFragment fragment;

    public final BlockLogEntity entity;

    public BlockLogDeleter(BlockLogFragment blockLogFragment, BlockLogEntity blockLogEntity) {
        this.fragment = blockLogFragment;
        this.entity = blockLogEntity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        BlockLogEntity blockLogEntity = this.entity;
        String name = blockLogEntity.name;
        BlockLogFragment blockLogFragment = this.fragment;
        SQLiteOpenHelper dbHelper = blockLogFragment.dbHelper;
        // The three values are bound as arguments, so quotes in a name need no escaping; every row
        // whose name, number and call time all match is removed, duplicates included.
        dbHelper.getReadableDatabase().execSQL("delete from BlockLog where name=? and number=? and call_time=?;",
                new Object[]{name, blockLogEntity.number, blockLogEntity.callTime});
        // Runs on whatever thread subscribed, after the delete has finished.
        blockLogFragment.loadBlockLogs();
    }
}
