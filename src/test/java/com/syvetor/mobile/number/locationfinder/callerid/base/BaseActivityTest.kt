/*
 * Checks how BaseActivity.requestPermission routes a result that comes back with empty permission
 * and grant arrays. A request that is interrupted returns such a result. The callback writes which
 * of its three methods ran into `heard`, so the test sees both which method ran and how many
 * times.
 */
package com.syvetor.mobile.number.locationfinder.callerid.base

import android.Manifest
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The one permission callback of the screens: an interrupted request (empty result) is a denial. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun anInterruptedRequestIsADenial() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val heard = ArrayList<String>()
        activity.requestPermission(arrayOf(Manifest.permission.CAMERA), true, object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                heard.add("granted")
            }

            override fun onPermissionDenied(permissions: Array<String>) {
                heard.add("denied")
            }

            override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                heard.add("permanently denied")
            }
        })
        // The shadow's last request supplies the request code, so the empty result is matched to
        // this pending request.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
        // The list must hold exactly one denial, with no grant and no permanent denial.
        assertEquals(listOf("denied"), heard)
    }
}
