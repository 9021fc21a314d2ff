/*
 * Explains that a permission is missing and offers a shortcut to this app's system settings page.
 * The message highlights the permission name, a second line spells out the route Permissions >
 * name > Allow, and the go button opens app details settings, shows a toast, calls onAllow and, if
 * dismissOnAllow is set, closes. The close icon only dismisses and skips onAllow.
 */
package app.dialog

import ads.util.ActionGate
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.device.DisplayUtil
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogReadCallLogSaBinding

class ReadCallLogPermissionDialog(
    private val activity: AppCompatActivity,
    private val permission: String,
    private val dismissOnAllow: Boolean,
)
    : Dialog(activity)
{
    /**
     * Invoked right after the settings screen is launched, not after the permission is granted;
     * the default does nothing.
     */
    var onAllow: () -> Unit = EmptyAction2

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogReadCallLogSaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DialogReadCallLogSaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = (DisplayUtil.getScreenWidth() * 0.778f).toInt()
            }
        }
        setCanceledOnTouchOutside(false)

        val noPermission = context.getString(R.string.no_permission)
        // The permission name follows noPermission and a space; the span below colours from its length to
        // the end, so the space and the name are highlighted.
        val message = "$noPermission $permission"
        val spannableString = SpannableString(message)
        // A failure while setting the span is only logged, and the text is still shown,
        // uncoloured.
        try {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#3B6BE8")),
                noPermission.length,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvNo.text = spannableString

        val permissionsLabel = context.getString(R.string.permissions)
        val separator = " > "
        val allowLabel = context.getString(R.string.common_allow)
        // With labels "Permissions" and "Allow" and permission X, this reads "Permissions > X >
        // Allow".
        val route = "$permissionsLabel$separator$permission$separator$allowLabel"

        binding.tvPermissionRoute.text = route

        binding.ibGo.setOnClickAction {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri =  Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            // Called just before leaving for settings, on every tap of the button.
            ActionGate.skipAds()
            // Request code 1124 is what the activity's onActivityResult receives when the user
            // returns.
            activity.startActivityForResult(intent, 1124)
            val fmt = activity.getString(R.string.allow_provide_permission)
            // The format string receives the permission name as its argument.
            val msg = String.format(fmt, permission)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            onAllow.invoke()
            if (dismissOnAllow) {
                dismiss()
            }
        }
        binding.ivClose.setOnClickAction {
            dismiss()
        }
    }
}
