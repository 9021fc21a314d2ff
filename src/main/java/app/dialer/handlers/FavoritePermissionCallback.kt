package app.dialer.handlers

import app.ui.PermissionState
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.FavoriteFragment
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper

/**
 * Callback cho việc xin quyền trong [FavoriteFragment].
 *
 * @param fragment Fragment chứa các phần tử cần cập nhật trạng thái permission
 */
class FavoritePermissionCallback(
    private val fragment: FavoriteFragment
) : PermissionHelper.PermissionCallback {
    
    /**
     * Each result writes a matching state to the view model, so observers of loadingState react to
     * the permission outcome.
     */
    override fun onPermissionGranted() {
        // Setting value directly requires the main thread.
        fragment.contactViewModel.loadingState.value = PermissionState.ACCEPTED
    }
    
    override fun onPermissionDenied(permissions: Array<String>) {
        fragment.contactViewModel.loadingState.value = PermissionState.DENIED
    }
    
    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        fragment.contactViewModel.loadingState.value = PermissionState.PERMANENTLY_DENIED
    }
}
