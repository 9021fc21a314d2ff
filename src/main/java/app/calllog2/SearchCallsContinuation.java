/*
 * Continuation for SearchCallViewModel.searchCalls. The many fields hold the loop and collection
 * state, including the lists, the set, the current item and the lock, so a search can pause and
 * pick up mid-iteration. label selects the resume point, and result holds the value delivered when
 * the call resumes. invokeSuspend calls searchCalls again with this object.
 */
package app.calllog2;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.SearchCallViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

@w8.e_2(c = "com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.SearchCallViewModel", f = "SearchCallViewModel.kt", l = {86, 96}, m = "searchCalls")
public final class SearchCallsContinuation extends w8.c_2 {
    public SearchCallViewModel viewModel;
    public Object value;
    public Serializable serializable;
    public ArrayList list;
    public Object item;
    public Object element;
    public ArrayList resultList;
    public HashSet set;
    public u9.a_2 lock;
    public final SearchCallViewModel owner;
    public int label;
    public Object result;

    public SearchCallsContinuation(SearchCallViewModel searchCallViewModel, u8.d_2<? super SearchCallsContinuation> continuation) {
        super((u8.d_2) continuation);
        this.owner = searchCallViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the state machine it is being resumed
        this.label |= Integer.MIN_VALUE;
        // All six nulls are ignored on resume, when the state stored in this object is used
        // instead.
        return this.owner.searchCalls(null, null, null, null, null, null, this);
    }
}
