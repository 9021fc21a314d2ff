/*
 * Editor action listener that hides the keyboard when the search action is sent from the field.
 */
package app.blocklist;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class EnterKeyDismissListener implements TextView.OnEditorActionListener {
    public EnterKeyDismissListener() {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the search action
        if (actionId == 3) {
            PhoneUtils.hideKeyboard(textView);
            // Returning true consumes the action; any other action returns false so the default
            // handling still runs.
            return true;
        }
        return false;
    }
}
