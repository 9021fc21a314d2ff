/*
 * A bottom-sheet dialog whose back press just dismisses it; show and dismiss defer to
 * BottomSheetDialog, and its protected constructor limits creation to subclasses or this package.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomAdDialog extends BottomSheetDialog {
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    protected BottomAdDialog(Context context) {
        super(context);
    }
}
