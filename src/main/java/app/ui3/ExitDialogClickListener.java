/*
 * Click handler that closes the exit dialog screen by delegating to its onBackPressed, so the
 * control has the same effect as the back key.
 */
package app.ui3;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.main.ExitDialogActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public ExitDialogClickListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
