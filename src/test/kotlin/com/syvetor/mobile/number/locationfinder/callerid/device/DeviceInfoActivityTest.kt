/*
 * Walks from the phone-info list to the device-info screen and checks the values it reads from the
 * faked build, telephony, settings and display. The screen is started from the exact intent the
 * list fired, so the hand-over is covered too. The status tab's cards are read as label-to-value
 * maps, then a service-state change is pushed to see the operator card update. Finally the
 * hardware tab is opened by tapping its title.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.Manifest
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import app.ui2.TypefaceTextView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun phoneInfoListOpensDeviceInfoWithTheDevicesValues() {
        val app = RuntimeEnvironment.getApplication()
        // The model is given in lower case, and the device name row must show it with a capital
        // first letter, as "Pixel 8".
        ShadowBuild.setModel("pixel 8")
        ShadowBuild.setBrand("google")
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        telephony.setNetworkOperatorName("Carrier One")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The imei_no row must show exactly this value, so that row reads the Android ID setting.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")

        // Phone info: the second row opens device info.
        val phoneInfo = Robolectric.buildActivity(PhoneInfoActivity::class.java).setup().get()
        val rv = phoneInfo.binding.rv
        // A fixed 1080 by 1800 px layout gives holders to all three rows before one is clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1800)
        assertEquals(3, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val intent = shadowOf(phoneInfo).nextStartedActivity
        assertEquals(DeviceInfoActivity::class.java.name, intent.component!!.className)

        // Built from the captured intent, so the screen gets whatever extras the list put in.
        val act = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent).setup().get()
        idle()
        val status = act.fragments[0] as StatusInfoFragment
        val device = status.binding.deviceInfo.rows().toMap()
        assertEquals("Pixel 8", device[act.getString(R.string.device_name)])
        assertEquals("google", device[act.getString(R.string.brand_name)])
        assertEquals("9774d56d682e549c", device[act.getString(R.string.imei_no)])
        assertEquals("GSM", status.binding.networkInfo.rows().toMap()[act.getString(R.string.network_type)])
        // The API level row must equal the SDK_INT that the test runs under.
        assertEquals(Build.VERSION.SDK_INT.toString(), status.binding.androidOs.rows().toMap()[act.getString(R.string.api_level)])
        // The service state changes after the screen is up. The operator card must pick up the new
        // state once the looper idles, showing in_service.
        telephony.setServiceState(ServiceState().apply { state = ServiceState.STATE_IN_SERVICE })
        idle()
        val operator = status.binding.operatorCountry.rows().toMap()
        assertEquals("Carrier One", operator[act.getString(R.string.operator)])
        assertEquals(act.getString(R.string.in_service), operator[act.getString(R.string.service_state)])

        // The hardware tab.
        titles(act.binding.indicator)[1].performClick()
        idle()
        val hardware = act.hardwareFragment
        assertEquals(View.VISIBLE, hardware.requireView().visibility)
        // Both fragments stay attached, since both views are still reachable; the tab switch only
        // toggles which view is visible.
        assertEquals(View.GONE, status.requireView().visibility)
        val cpu = (hardware.requireView().findViewById<PhoneInfoView>(R.id.cpu_info)).rows().toMap()
        // The instruction set row may list several ABIs separated by commas. Only the first one
        // must be the primary ABI.
        assertEquals(Build.SUPPORTED_ABIS[0], cpu[act.getString(R.string.instruction_set)]!!.substringBefore(','))
        val screen = (hardware.requireView().findViewById<PhoneInfoView>(R.id.screen_info)).rows().toMap()
        val display = act.windowManager.defaultDisplay
        // The resolution row is the default display's width and height joined by " * ".
        assertEquals("${display.width} * ${display.height}", screen[act.getString(R.string.resolution)])
    }

    /**
     * Recurses through view groups and returns every TypefaceTextView under root in child order. A
     * TypefaceTextView returns just itself, and any other leaf adds nothing.
     */
    private fun titles(root: View): List<TypefaceTextView> =
        if (root is TypefaceTextView) listOf(root)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { titles(root.getChildAt(it)) }
        else emptyList()
}
