/*
 * Copies the displayed number to the clipboard and closes the copy popup that
 * NumberLongClickListener opens.
 */
package app.locator.listeners;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class CopyNumberClickListener2 implements View.OnClickListener {

    public final NumberDetailsActivity activity;

    public CopyNumberClickListener2(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * "clipboard" is the value of Context.CLIPBOARD_SERVICE. The copied text is whatever tvNumber
     * currently shows.
     */
    @Override
    public final void onClick(View v) {
        ((ClipboardManager) this.activity.getSystemService("clipboard"))
            .setText(this.activity.binding.tvNumber.getText().toString());
        Toast.makeText(this.activity.currentActivity, R.string.copy_successfully, Toast.LENGTH_SHORT).show();
        // Hiding the group and clearing the selection undo both steps of the long-press handler.
        this.activity.binding.groupCopy.setVisibility(View.GONE);
        this.activity.binding.tvNumber.setSelected(false);
    }
}
