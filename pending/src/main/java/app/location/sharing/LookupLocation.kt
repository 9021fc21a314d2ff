package app.location.sharing

import android.content.Intent
import analytics.EventTracker
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity

/**
 * Shows this user's share [code] and how long it stays valid ([remainingMs], shown as HH:mm);
 * "copy & send" shares the code as text.
 */
fun ShareCodeActivity.lookupLocation(code: String, remainingMs: Long) {
    dismissProgressDialog()
    binding.tvMyCode.text = code
    binding.tvCodeExpire.text = getString(R.string.my_code_expires_in, timeFormat.format(remainingMs))
    binding.tvCopySend.setOnClickAction {
        EventTracker.track("share_code_page_click", "copy_send")
        hasShared = true
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_code_content, code))
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    }
}
