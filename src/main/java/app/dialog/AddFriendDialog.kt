/*
 * Shows a fixed-width, centred dialog that offers two ways to add a friend, entering a code or
 * sharing one. Each choice goes through its own interstitial ad placement to the matching screen.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import analytics.EventTracker
import app.device.DisplayUtil
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddFriendBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper

class AddFriendDialog(private val activity: BaseActivity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAddFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent window background lets the layout's own shape show. The width is fixed
        // at 280dp converted to pixels, and the height follows the content.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = DisplayUtil.dpToPx(280f)
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wlp
        // Outside taps are ignored, so the close icon and back are the only ways out without
        // making a choice.
        setCanceledOnTouchOutside(false)
        setOnClickAction(binding.ivClose) {
            cancel()
        }
        // dismiss runs before the event is logged and the interstitial starts, so the dialog is
        // gone whichever screen follows. The activity passed in serves as both the ad's host and
        // the intent's context.
        setOnClickAction(binding.bgEnterCode){
            dismiss()
            EventTracker.logEvent("realtime_tracker_page_click", "dialog_enter_code")
            AdHelper.showInterstitial(activity, "Inter_EnterCode", Intent(activity, EnterCodeActivity::class.java))
        }
        setOnClickAction(binding.bgShareCode){
            dismiss()
            EventTracker.logEvent("realtime_tracker_page_click", "dialog_share_code")
            AdHelper.showInterstitial(activity, "Inter_ShareCode", Intent(activity, ShareCodeActivity::class.java))
        }
    }
}
