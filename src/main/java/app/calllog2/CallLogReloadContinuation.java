/*
 * Holds the paused state of CallLogViewModel.reloadCallLogs. The viewModel and context fields
 * survive each suspension, label marks the resume point, and result carries the resumed value.
 * invokeSuspend calls reloadCallLogs again with this object, so the method resumes where it
 * stopped.
 */
package app.calllog2;

import android.content.Context;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel;

@w8.e_2(c = "com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel", f = "CallLogViewModel.kt", l = {65, 66}, m = "reloadCallLogs")
public final class CallLogReloadContinuation extends w8.c_2 {
    public CallLogViewModel viewModel;
    public Context context;
    public final CallLogViewModel owner;
    public int label;
    public Object result;

    public CallLogReloadContinuation(CallLogViewModel callLogViewModel, u8.d_2<? super CallLogReloadContinuation> continuation) {
        super((u8.d_2) continuation);
        this.owner = callLogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the state machine it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The null context is passed because the resumed method reads the context saved in this
        // object.
        return this.owner.reloadCallLogs(null, this);
    }
}
