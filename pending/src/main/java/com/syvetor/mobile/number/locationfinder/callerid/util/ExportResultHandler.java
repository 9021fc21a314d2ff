package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumbersFragment;
import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * After the chosen contacts were blocked: confirms it and reloads the blocked numbers.
 */
public final class ExportResultHandler implements Consumer<Integer> {
    public final SelectContactActivity activity;

    public ExportResultHandler(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer count) {
        if (count > 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.util_block_number_insert_one_ok, Toast.LENGTH_SHORT).show();
        }
        BlockNumbersFragment fragment = BlockNumbersFragment.instance;
        if (fragment != null && fragment.binding != null) {
            fragment.loadBlockNumbers();
        }
    }
}
