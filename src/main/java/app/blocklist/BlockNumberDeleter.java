/*
 * Deletes the BlockNumber rows that match one entity and then has the fragment reload its list, as
 * an Observable source that emits no item.
 */
package app.blocklist;

import android.database.sqlite.SQLiteOpenHelper;

import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumbersFragment;

import app.model.BlockNumberEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class BlockNumberDeleter implements ObservableOnSubscribe<Object> {

    public final BlockNumbersFragment fragment;

    public final BlockNumberEntity entity;

    public BlockNumberDeleter(BlockNumbersFragment blockNumbersFragment, BlockNumberEntity blockNumberEntity) {
        this.fragment = blockNumbersFragment;
        this.entity = blockNumberEntity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        BlockNumberEntity blockNumberEntity = this.entity;
        String name = blockNumberEntity.name;
        BlockNumbersFragment blockNumbersFragment = this.fragment;
        SQLiteOpenHelper dbHelper = blockNumbersFragment.database;
        // Rows are matched on name, number and block_time together, so two rows sharing all three
        // are both deleted; bound arguments keep the values out of the SQL text.
        dbHelper.getReadableDatabase().execSQL("delete from BlockNumber where name=? and number=? and block_time=?;",
                new Object[]{name, blockNumberEntity.number, blockNumberEntity.blockTime});
        // The reload follows the delete on the subscribing thread, so the list reflects the
        // removal.
        blockNumbersFragment.loadBlockNumbers();
    }
}
