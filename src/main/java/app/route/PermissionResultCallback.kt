/*
 * Adapts PermissionHelper's three outcomes to three lambdas, one per outcome.
 */
package app.route

import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper

/** The route screen's location-permission answer: one action per outcome. */
class PermissionResultCallback(
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    val onPermanentlyDenied: () -> Unit,
) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() = onGranted()
    /**
     * The denied permissions are not passed on; both denial lambdas take no arguments.
     */
    override fun onPermissionDenied(permissions: Array<String>) = onDenied()
    override fun onPermissionPermanentlyDenied(permissions: Array<String>) = onPermanentlyDenied()
}
