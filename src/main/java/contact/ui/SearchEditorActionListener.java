/*
 * Hides the keyboard when the editor reports action code 3 and marks that action handled; for any
 * other action it returns false, leaving it to default handling.
 */
package contact.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3) {
            return false;
        }
        PhoneUtils.hideKeyboard(textView);
        return true;
    }
}
