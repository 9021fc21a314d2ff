/*
 * Handles a theme switch being turned on in LiveThemesFragment. If the app cannot draw overlays,
 * it shows an ElPreviewDialog wired with OverlayPermissionForFragment and FragmentDismissListener;
 * otherwise it asks the hosting BaseActivity for READ_CALL_LOG with PhonePermissionCallback.
 */
package app.preview

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesFragment
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesFragment.PhonePermissionCallback
import app.dialog.ElPreviewDialog
import app.location.sharing.FragmentDismissListener

class ThemeSwitchListener(private val fragment: LiveThemesFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Turning the switch off does nothing here.
        if (isChecked) {
            // A fragment with no context does nothing.
            if (fragment.context != null) {
                val context: Context = fragment.requireContext()
                // Below API 23 overlays need no runtime grant and canDrawOverlays does not exist,
                // so the call-log request runs directly.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
                    fragment.context?.let {
                        ElPreviewDialog(it).apply {
                            onDismiss = OverlayPermissionForFragment(it, fragment)
                            setOnDismissListener(FragmentDismissListener(fragment, 1))
                            // show() can throw, for example when the window is gone; the exception
                            // is printed and the switch stays checked.
                            try { show() } catch (exception: Exception) { exception.printStackTrace() }
                        }
                    }
                } else {
                    // This cast throws if the fragment's activity is null or not a BaseActivity.
                    val activity = fragment.activity as BaseActivity
                    activity.requestPermission(
                        arrayOf("android.permission.READ_CALL_LOG"),
                        false,
                        PhonePermissionCallback(activity, fragment),
                    )
                }
            }
        }
    }

}
