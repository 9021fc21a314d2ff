/*
 * Handles taps on the tab at a fixed position, for whichever screen the chosen constructor
 * supplied. For DeviceInfoActivity it logs tab switches, shows the matching fragment and moves the
 * indicator. For CallActivity it only moves the view pager to that position.
 */
package app.deviceinfo

import android.view.View
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.DeviceInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity

class TabClickListener: View.OnClickListener {
    /**
     * kind is 0 when the listener is built for DeviceInfoActivity and 1 for CallActivity. onClick
     * casts activity according to this value.
     */
    private val kind: Int
    private val position: Int
    private val activity: BaseActivity?

    constructor(position: Int, activity: DeviceInfoActivity?) {
        this.kind = 0
        this.position = position
        this.activity = activity
    }

    constructor(activity: CallActivity?, position: Int) {
        this.kind = 1
        this.activity = activity
        this.position = position
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = activity as DeviceInfoActivity
                val fragments = activity.fragments
                // Position 0 shows fragments[0]; any other position shows fragments[1].
                if (position == 0) {
                    // The event is logged only when the tab actually changes. Tapping the tab that
                    // is already selected just shows its fragment again.
                    if (activity.currentIndex == 1) {
                        EventTracker.track("device_info_page_click", "status_tab")
                        activity.currentIndex = 0
                    }
                    activity.showFragment(fragments[0])
                } else {
                    if (activity.currentIndex == 0) {
                        activity.currentIndex = 1
                        EventTracker.track("device_info_page_click", "hardware_tab")
                    }
                    activity.showFragment(fragments[1])
                }
                val value = activity.binding
                // The indicator moves its line to the tapped tab.
                value.indicator.onPageSelected(position)
            }
            else -> {
                // This cast expects the CallActivity passed to the second constructor.
                val activity = activity as CallActivity
                activity.binding.viewPager.currentItem = position
            }
        }

    }
}
