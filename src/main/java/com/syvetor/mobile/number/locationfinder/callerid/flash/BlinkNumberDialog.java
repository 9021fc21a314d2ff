/*
 * Dialog whose content is a vertical list built by BlinkNumbersAdapter for the activity; closing
 * it in any way hands control back through onClosed.
 */
package com.syvetor.mobile.number.locationfinder.callerid.flash;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogBlinkNumberBinding;

/**
 * The blink-count choice (always, 3..7); the given action runs when it closes.
 */
public final class BlinkNumberDialog extends Dialog {
    public BlinkNumberDialog(Activity activity, Runnable onClosed) {
        super(activity);
        DialogBlinkNumberBinding binding = DialogBlinkNumberBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(new BlinkNumbersAdapter(activity));
        // Dismiss also fires after cancel, so a back press or outside tap runs onClosed too, and a
        // null onClosed throws at that moment.
        setOnDismissListener(dialog -> onClosed.run());
    }
}
