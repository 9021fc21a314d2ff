/*
 * Continuation for CallHistoryViewModel.getCallLog. Its fields keep the view model, context,
 * search text, partial list and lock across the suspension. label marks the resume point, and
 * result holds the value delivered on resume. invokeSuspend re-enters getCallLog with this object
 * as its continuation.
 */
package app.calllog2;

import android.content.Context;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallHistoryViewModel;

import java.util.ArrayList;

@w8.e_2(c = "com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallHistoryViewModel", f = "CallHistoryViewModel.kt", l = {220}, m = "getCallLog")
public final class QueryCallLogsContinuation extends w8.c_2 {
    public CallHistoryViewModel viewModel;
    public Context context;
    public String text;
    public ArrayList list;
    public u9.d_2 lock;
    public final CallHistoryViewModel owner;
    public int label;
    public Object result;

    public QueryCallLogsContinuation(CallHistoryViewModel callHistoryViewModel, u8.d_2<? super QueryCallLogsContinuation> continuation) {
        super((u8.d_2) continuation);
        this.owner = callHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the state machine it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both nulls stand for arguments that the resumed method takes from the saved context and
        // text fields.
        return this.owner.getCallLog(null, null, this);
    }
}
