/*
 * Dialog button handler that only closes the dialog; SpeedActivity uses it for the Cancel button
 * of its enable-GPS prompt.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
