/*
 * Turns the outcome of the contact permission request into a PermissionState. That state is
 * written to the fragment's view model loadingState, where observers of it react; granted, denied
 * and permanently denied each map to their own state.
 */
package app.dialer.handlers

import analytics.EventTracker
import app.ui.PermissionState
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper

class ContactPermissionCallback(
    private val fragment: ContactFragment,
    private val showInterstitial: Boolean,
) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        fragment.contactViewModel.loadingState.value = PermissionState.ACCEPTED
        // The flag only decides whether the grant is logged; the state is set either way.
        if (showInterstitial) {
            EventTracker.logEvent("contacts_tab_click", "permission_allow_done")
        }
    }

    override fun onPermissionDenied(rejectedPermissions: Array<String>) {
        fragment.contactViewModel.loadingState.value = PermissionState.DENIED
    }

    override fun onPermissionPermanentlyDenied(rejectedPermissions: Array<String>) {
        fragment.contactViewModel.loadingState.value = PermissionState.PERMANENTLY_DENIED
    }
}
