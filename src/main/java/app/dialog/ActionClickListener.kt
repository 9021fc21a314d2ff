/*
 * Dispatches one View click to one of three behaviours chosen by the type code given at
 * construction, and reads its two untyped arguments as the objects that behaviour needs. Type 1
 * reads them as a tool-list row holder and its adapter, and opens a phone-information screen or
 * the system data-usage settings. Type 3 reads them as an ad group holder and an ad item, and
 * opens the ad's link. Every other type reads them as a force-update dialog and an activity. The
 * casts run at click time, so a wrong pairing of type and arguments fails with a
 * ClassCastException only when the view is tapped.
 */
package app.dialog

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import analytics.EventTracker
import app.ads.load.AdItem
import app.ads.load.AdManager
import app.ads.load.GroupHolder
import app.config.ForceUpdateDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.device.DeviceInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.PhoneInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.SystemInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeToolAdapter
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import core.flow.FlowUtils
import link.LinkOpener
import java.util.regex.Pattern

// Kinds 0 (colour picker "Choose") and 2 (delete a colour group) are split out as
// ColorChooseClickListener and DeleteColorGroupClickListener.
class ActionClickListener(
    private val type:Int, private val first: Any,
    private val second: Any?,
): View.OnClickListener {

    /**
     * The branch is fixed by type for the life of the listener, and no branch reports success or
     * failure back to the caller.
     */
    override fun onClick(view: View?) {
        when(type){
            1 ->{
                val holder = first as HomeToolAdapter.ViewHolder
                val self = second as HomeToolAdapter
                // adapterPosition is read at click time, so it reflects the row's current place.
                // Positions other than 0, 1 and 2 fall through the when and do nothing, and that
                // includes -1 when the holder is no longer bound.
                val position = holder.adapterPosition
                val activity: PhoneInfoActivity? = self.phoneInfoActivity
                when (position) {
                    0 -> {
                        // If the adapter has no phone-info activity, the click is ignored.
                        // Otherwise the event is logged first, and then the intent goes to the
                        // interstitial helper under the Inter_PhoneInfoClick placement, with the
                        // current activity as host.
                        if (activity != null) {
                            EventTracker.logEvent("phone_info_page_click", "system_info")
                            val intent = Intent(activity, SystemInfoActivity::class.java)
                            AdHelper.showInterstitial(
                                activity.currentActivity!!,
                                "Inter_PhoneInfoClick",
                                intent
                            )
                        }
                    }
                    1 -> {
                        if (activity != null) {
                            EventTracker.logEvent("phone_info_page_click", "device_info")
                            val intent = Intent(activity, DeviceInfoActivity::class.java)
                            AdHelper.showInterstitial(
                                activity.currentActivity!!,
                                "Inter_PhoneInfoClick",
                                intent
                            )
                        }
                    }
                    2 -> if (activity != null) {
                        EventTracker.logEvent("phone_info_page_click", "data_usages")
                        val intent1 = Intent()
                        // An explicit component targets the data-usage summary screen of the stock
                        // Settings app. Request code 541 is the code the activity's result handler
                        // would receive.
                        intent1.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$DataUsageSummaryActivity"
                        )
                        // Starting an explicit component throws when the device lacks it. The
                        // first failure triggers one more attempt, which may use a vendor
                        // component in its place. A second failure is swallowed, so the tap has no
                        // visible effect.
                        try {
                            activity.startActivityForResult(intent1, 541)
                        } catch (e1: Exception) {
                            val deviceManufacturer = Build.MANUFACTURER.lowercase()

                            if ("" == deviceManufacturer) {
                                intent1.component = ComponentName(
                                    "com.miui.securitycenter",
                                    "com.miui.networkassistant.ui.activity.TrafficSortedActivity"
                                )
                            }
                            try {
                                activity.startActivityForResult(intent1, 541)
                            } catch (e2: Exception) {
                            }
                        }
                    }
                }
            }
            3->{
                val holder = first as GroupHolder
                val ad = second as AdItem?
                holder.run {
                    // Each guard returns from onClick as a whole. A dead group, a null ad or an ad
                    // with an empty imageUrl means the click does nothing.
                    if (!isGroupAlive()) return
                    val group = groupRef.get()
                    if (ad == null) return
                    val context = group!!.context
                    if (TextUtils.isEmpty(ad.imageUrl)) return
                    // For enabled ads the URL is searched with a pattern. If the search gives a
                    // non-empty first match, only that matched text is opened, through the
                    // activity found from the group's context. No match, or an exception from
                    // group(), falls back to opening the whole URL with the plain context.
                    if (ad.enabled) {
                        var matched = ""
                        val url = ad.imageUrl
                        if (!TextUtils.isEmpty(url)) {
                            val p = Pattern.compile(FlowUtils.xorToString(byteArrayOf(), byteArrayOf()))
                            val m = p.matcher(url)
                            if (m.find()) {
                                matched = try {
                                    m.group()
                                } catch (e: Exception) {
                                    ""
                                }
                            }
                        }
                        if (TextUtils.isEmpty(matched)) {
                            LinkOpener.open(context, ad.imageUrl, ad.callToAction)
                        } else {
                            LinkOpener.openFromActivity(
                                GroupHolder.findActivity(context),
                                matched,
                                ad.callToAction
                            )
                        }
                    } else {
                        // Disabled ads skip the pattern and open the URL as given.
                        LinkOpener.open(context, ad.imageUrl, ad.callToAction)
                    }
                    val listener = AdManager.INSTANCE.getLastListener()
                    listener?.javaClass
                }
            }
            else ->{
                val dialog = first as ForceUpdateDialog
                val activity = second as Activity
                dialog.run {
                    FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
                    val manager = this.manager

                    // Both loaders are cancelled before the forced check, so pending loading stops
                    // even when the update is forced.
                    manager.loader?.cancel()
                    val func = manager.pendingLoader
                    func?.cancel()
                    // return@run leaves only the run block, which is the last statement here. A
                    // forced update therefore just skips dismissDialog.
                    if(manager.isForced()) return@run
                    manager.dismissDialog(activity)
                }
            }
        }
    }
}
