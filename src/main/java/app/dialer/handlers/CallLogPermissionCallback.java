/*
 * Turns each permission-request outcome into a PermissionState and sets it on the fragment view
 * model's frequentLiveData, so observers of that LiveData can react to a grant, a denial or a
 * permanent denial. All three callbacks follow the same steps: read the fragment's viewModel, then
 * do nothing if the view model or its LiveData is null.
 */
package app.dialer.handlers;

import androidx.lifecycle.MutableLiveData;

import app.ui.PermissionState;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class CallLogPermissionCallback implements PermissionHelper.PermissionCallback {
    
    final CallLogFragment fragment;
    
    public CallLogPermissionCallback(CallLogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPermissionPermanentlyDenied(String[] deniedPermissions) {
        CallLogFragment fragment = this.fragment;
        // getClass() throws NullPointerException when fragment is null, so it works as a null
        // check.
        fragment.getClass();
        
        CallLogViewModel viewModel = fragment.viewModel;
        // setValue is LiveData's main-thread setter, so these callbacks must arrive on the main
        // thread.
        MutableLiveData<PermissionState> liveData = viewModel != null ? viewModel.frequentLiveData : null;
        if (liveData != null) {
            liveData.setValue(PermissionState.PERMANENTLY_DENIED);
        }
    }
    
    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        CallLogFragment fragment = this.fragment;
        fragment.getClass();
    
        CallLogViewModel viewModel = fragment.viewModel;
        MutableLiveData<PermissionState> liveData = viewModel != null ? viewModel.frequentLiveData : null;
        if (liveData != null) {
            // An ordinary denial maps to DENIED, kept apart from PERMANENTLY_DENIED so observers
            // can tell the two cases apart.
            liveData.setValue(PermissionState.DENIED);
        }
    }
    
    @Override
    public void onPermissionGranted() {
        CallLogFragment fragment = this.fragment;
        fragment.getClass();
        
        CallLogViewModel viewModel = fragment.viewModel;
        MutableLiveData<PermissionState> liveData = viewModel != null ? viewModel.frequentLiveData : null;
        if (liveData != null) {
            // A grant maps to ACCEPTED.
            liveData.setValue(PermissionState.ACCEPTED);
        }
    }
}
