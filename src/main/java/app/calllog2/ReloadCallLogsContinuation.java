/*
 * Keeps the state of CallHistoryViewModel.reloadCallLogs while it is suspended. The context and
 * text fields persist between its resume points, label records which point was reached, and result
 * carries the value passed back in. invokeSuspend reinvokes reloadCallLogs with this object to
 * continue.
 */
package app.calllog2;

import android.content.Context;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallHistoryViewModel;

@w8.e_2(c = "com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallHistoryViewModel", f = "CallHistoryViewModel.kt", l = {55, 56}, m = "reloadCallLogs")
public final class ReloadCallLogsContinuation extends w8.c_2 {
    public CallHistoryViewModel viewModel;
    public Context context;
    public String text;
    public final CallHistoryViewModel owner;
    public int label;
    public Object result;

    public ReloadCallLogsContinuation(CallHistoryViewModel callHistoryViewModel, u8.d_2<? super ReloadCallLogsContinuation> continuation) {
        super((u8.d_2) continuation);
        this.owner = callHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the state machine it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The two nulls are placeholders; on resume the method uses the context and text stored
        // here.
        return this.owner.reloadCallLogs(null, null, this);
    }
}
