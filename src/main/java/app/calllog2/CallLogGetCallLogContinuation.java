/*
 * Saves the suspended state of CallLogViewModel.getCallLog as a coroutine continuation. The fields
 * keep the locals that must survive the suspension point, label records where to resume, and
 * result receives the value the awaited call produced. invokeSuspend re-enters getCallLog with
 * this object, so the method continues from its saved state instead of starting over.
 */
package app.calllog2;

import android.content.Context;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel;

import java.util.ArrayList;

@w8.e_2(c = "com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel", f = "CallLogViewModel.kt", l = {343}, m = "getCallLog")
public final class CallLogGetCallLogContinuation extends w8.c_2 {
    public CallLogViewModel viewModel;
    public Context context;
    public ArrayList list;
    public u9.d_2 lock;
    public final CallLogViewModel owner;
    public int label;
    public Object result;

    public CallLogGetCallLogContinuation(CallLogViewModel callLogViewModel, u8.d_2<? super CallLogGetCallLogContinuation> continuation) {
        super((u8.d_2) continuation);
        this.owner = callLogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the state machine it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed method takes its saved context from this
        // object's fields.
        return this.owner.getCallLog(null, this);
    }
}
