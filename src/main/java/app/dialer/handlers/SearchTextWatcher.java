/*
 * Watches the contact search field. After every edit it launches a coroutine on the IO dispatcher
 * in the fragment's lifecycle scope, which runs the contact search with the new text. The first
 * edit also logs one analytics event, guarded by the fragment's hasPendingLoad flag.
 */
package app.dialer.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactSearchCoroutineKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import analytics.EventTracker;

public final class SearchTextWatcher implements TextWatcher {
    
    final ContactFragment fragment;
    
    public SearchTextWatcher(ContactFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Once hasPendingLoad is true, this watcher tracks no further event.
        if (!this.fragment.hasPendingLoad) {
            this.fragment.hasPendingLoad = true;
            EventTracker.track("contacts_tab_click", "search_enter");
        }
        
        // Each edit starts a new search without cancelling earlier ones here; the lifecycle scope
        // cancels them when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ContactSearchCoroutineKt.contactSearchCoroutine(this.fragment, s, continuation));
    }
    
}
