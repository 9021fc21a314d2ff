/*
 * Handles a tap on one row of the blink-count list. It reads the row's current adapter position,
 * marks that position selected, stores the option value at that index in preferences, and redraws
 * the whole list so the previous selection loses its mark.
 */
package flash.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.flash.BlinkNumbersAdapter;

import app.device.PreferenceStore;

/**
 * A tap on a blink-count option selects it and saves it as the blink count.
 */
public final class BlinkNumberClickListener implements View.OnClickListener {
    public final BlinkNumbersAdapter adapter;
    public final BlinkNumbersAdapter.ViewHolder holder;

    public BlinkNumberClickListener(BlinkNumbersAdapter adapter, BlinkNumbersAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is no longer bound, for example while it is being removed,
        // so the tap is ignored rather than indexing the options array with -1.
        if (position == RecyclerView.NO_POSITION) return;
        adapter.setSelectedPosition(position);
        PreferenceStore.putBlinkNumber(adapter.getContext(), adapter.getAvailableOptions()[position]);
        adapter.notifyDataSetChanged();
    }
}
