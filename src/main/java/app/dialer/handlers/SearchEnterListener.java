/*
 * Editor action listener that hides the keyboard when the search key is pressed and reports the
 * event as handled. Any other action returns false, so the default handling goes on.
 */
package app.dialer.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class SearchEnterListener implements TextView.OnEditorActionListener {
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            PhoneUtils.hideKeyboard(v);
            handled = true;
        }
        
        return handled;
    }
    
}
