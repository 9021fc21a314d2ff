/*
 * Hides the keyboard when the search action fires and reports it as handled; any other action
 * returns false, leaving default handling in place.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (actionId != 3) {
            return false;
        }
        PhoneUtils.hideKeyboard(textView);
        return true;
    }
}
