/*
 * Shows a list of caller-screen themes built from two kinds of color groups plus the stored
 * themes, with a permission banner shown while the overlay or phone permission is missing.
 * onResume waits for ColorPalette to be initialized and then calls refresh(). refresh() first
 * updates the banner from the current permission state, then loads all rows on the IO dispatcher
 * and hands them to the adapter on Main. The adapter is created in onViewCreated and kept in a
 * field, so refresh() only updates the list once that has run. Tapping a row opens either the
 * editor or a preview activity with that row's data as extras, and PhonePermissionCallback chains
 * the permission requests and refreshes once all are granted.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dao.ColorGroupRepository
import app.dao.EdgeSettings
import app.dao.ThemeStore
import app.dialog.ReadCallLogPermissionDialog
import app.listener.OnItemClickListener
import model.CallerThemesEntity
import analytics.EventTracker
import app.preview.ThemeSwitchListener
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragLiveThemeBinding
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveThemesFragment : Fragment(R.layout.frag_live_theme) {

    /**
     * View binding from FragmentViewBindingDelegate; refresh(), onActivityResult and the
     * permission callbacks all write through it, so they rely on the fragment's view existing when
     * they run.
     */
    val binding: FragLiveThemeBinding by FragmentViewBindingDelegate(FragLiveThemeBinding::class.java, this)

    /**
     * Backing list shared with the adapter: the same instance is given to LiveThemesAdapter on
     * creation, then cleared and refilled on Main in refresh(). Adapter position p maps to items[p
     * - 1] because position 0 is the create entry.
     */
    val items = arrayListOf<CallerThemesEntity>()

    /**
     * Guard against overlapping loads. It is set before the coroutine starts and cleared by the
     * job's completion handler, which can run off the main thread.
     */
    @Volatile
    var refreshing: Boolean = false

    /**
     * Set in onViewCreated. While it is null, refresh() still fills items but pushes nothing to
     * the list.
     */
    var adapter: LiveThemesAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {

        // The overlay permission is checked first, and if it is missing the phone permission is
        // not checked at all. return@let leaves only this block, so the theme load below runs
        // whatever the permission state.
        context?.let { context ->
            val canDrawOverlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(context)
            }else true
            if (!canDrawOverlay) {
                binding.groupPermission.visibility = View.VISIBLE
                binding.switchPermission.isChecked = false
                return@let
            }
            // The phone permission checked depends on API level: READ_PHONE_STATE on API 31 and up
            // and below API 26, ANSWER_PHONE_CALLS on API 26 to 30. A device on API 30, for
            // example, keeps the banner until ANSWER_PHONE_CALLS is granted.
            val phonePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                Manifest.permission.READ_PHONE_STATE
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                Manifest.permission.READ_PHONE_STATE
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Manifest.permission.ANSWER_PHONE_CALLS
            } else Manifest.permission.READ_PHONE_STATE
            if (ContextCompat.checkSelfPermission(context, phonePermission) == PackageManager.PERMISSION_GRANTED) {
                binding.groupPermission.visibility = View.GONE
            } else {
                binding.groupPermission.visibility = View.VISIBLE
                binding.switchPermission.isChecked = false
            }

        }

        if (refreshing) {
            return
        }
        // refreshing is cleared when the load ends, so calls made during a load are dropped
        // rather than queued.
        refreshing = true
        lifecycleScope.launch(Dispatchers.IO) {

            val colorGroupRepository = ColorGroupRepository.colorDao

            // Rows keep this order: type 0 groups, then type 1 groups, then stored themes.
            val type0Groups = colorGroupRepository.getType0Groups()
            // New rows are collected in a local list on the IO thread and copied into items on
            // Main, so the adapter never sees items part-filled.
            val loaded = arrayListOf<CallerThemesEntity>()
            // If the fragment left between the two queries, the coroutine ends early.
            if (isDetached || isRemoving || activity == null) {
                return@launch
            }
            // Each row wraps either a color group or a theme, never both; the click handler tells
            // them apart by which field is non-null.
            loaded.addAll(
                type0Groups.map { CallerThemesEntity(it, null) }
            )

            val type1Groups = colorGroupRepository.getType1Groups()
            if (isDetached || isRemoving || activity == null) {
                return@launch
            }

            loaded.addAll(
                type1Groups.map { CallerThemesEntity(it, null) }
            )

            val themeList = ThemeStore.themes
            loaded.addAll(
                themeList.map { CallerThemesEntity(null, it) }
            )
            // If the fragment has detached since the checks above, the load ends here.
            val countryPrefs = CountryPrefs(context ?: return@launch)

            // The caller-id flag and the edge border settings are read on IO and handed to the
            // adapter on Main together with the new rows.
            val isCallerIdEnable = countryPrefs.let { CountryPrefs.isCallerIdEnabled() }
            val borderColorGroupId = EdgeSettings.borderColorGroupId
            val borderSpeed = EdgeSettings.borderSpeed
            val clockwise = EdgeSettings.isClockwise

            withContext(Dispatchers.Main) {
                items.clear()
                items.addAll(loaded)
                adapter?.updateState(isCallerIdEnable, borderColorGroupId, borderSpeed, clockwise)
                adapter?.setData(items)
                // The view check keeps binding from being read after the fragment's view is gone.
                if (view != null) binding.rvTheme.adapter = adapter
            }
        }.invokeOnCompletion { refreshing = false }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The switch's changes go to ThemeSwitchListener. Every other path in this class only sets
        // the switch back to unchecked when a permission is missing.
        binding.switchPermission.setOnCheckedChangeListener(
            ThemeSwitchListener(
                this
            )
        )
        // Position 0 is the "create" entry (hasAddItem). This instance is also kept in the adapter
        // field, which refresh() depends on.
        binding.rvTheme.adapter = LiveThemesAdapter(requireContext(), items, true).apply {
            adapter = this
            clickHandler = object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Navigation runs inside the block given to AdHelper.clickNextInter, under the
                    // event name shown.
                    AdHelper.clickNextInter(activity!!, "Inter_CallerIDThemesClick", {
                        val intent = Intent(
                            context,
                            when (position) {
                                // Position 0 opens EditEdgeLightingActi with no extras; any other
                                // position opens PreviewELActivity.
                                0 -> {
                                    EditEdgeLightingActi::class.java
                                }
                                else -> {
                                    PreviewELActivity::class.java
                                }
                            }
                        )
                        when (position) {
                            0 -> {
                                EventTracker.logEvent(
                                    "theme_operate_page_display",
                                    "create"
                                )
                            }

                            else -> {
                                // Positions are shifted by one for the create entry, so position 3
                                // reads items[2]. An index outside items ends the block without
                                // starting any activity.
                                var index = position - 1
                                if (index > items.lastIndex || index < 0) {
                                    return@clickNextInter
                                }
                                val colorGroup = items[index].edgeLightingColorGroup
                                // A color-group row passes its id and headShot. A theme row passes
                                // its path and headShot under the same "contact name" key. A row
                                // with neither still starts PreviewELActivity, with no extras.
                                if (colorGroup != null) {
                                    intent.putExtra(
                                        "CustomizeColorGroupId",
                                        colorGroup.id
                                    )
                                    intent.putExtra("contact name", colorGroup.headShot)
                                } else {
                                    val themeObj = items[index].themeEntity
                                    if (themeObj != null) {
                                        intent.putExtra(
                                            "theme path",
                                            themeObj.path
                                        )
                                        intent.putExtra("contact name", themeObj.headShot)
                                    }
                                }
                            }
                        }
                        startActivity(intent)
                    })
                }
            }
        }
    }

    /**
     * Request code 1124 re-checks the banner on return. Unlike refresh(), it checks
     * READ_PHONE_STATE on every API level and hides the banner only when that and the overlay
     * permission are both granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1124 -> {
                context?.let { context ->
                    val ab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.canDrawOverlays(context)
                    } else true
                    val ba =
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    if (ab && ba) {
                        binding.groupPermission.visibility = View.GONE
                    } else {
                        binding.groupPermission.visibility = View.VISIBLE
                        binding.switchPermission.isChecked = false
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Polls every 500 ms on IO until ColorPalette reports it is initialized, then calls
        // refresh() on Main. If initialization finishes at 1.2 s, refresh runs after the check at
        // about 1.5 s. Each resume starts a new loop; the refreshing flag drops loads that
        // overlap.
        lifecycleScope.launch (Dispatchers.IO){
            while (!ColorPalette.isInitialized()) {
                delay(500)
            }
            withContext(Dispatchers.Main) {
                // Skips the refresh if the fragment is being removed or is detached by the time
                // the wait ends.
                if (isRemoving || isDetached) {
                    return@withContext
                }
                refresh()
            }
        }
    }

    /**
     * Two-stage permission flow. A grant of the first request triggers a request for
     * EditEdgeLightingActi.permissions(), and the list is refreshed only when that also succeeds.
     * Every denial shows the banner and unchecks the switch.
     */
    class PhonePermissionCallback (
        private val activity: BaseActivity,
        private val fragment: LiveThemesFragment,
    ): PermissionHelper.PermissionCallback{

        /**
         * Permanent denial of the first request also opens ReadCallLogPermissionDialog with the
         * call logs label; the inner request uses the phone label instead.
         */
        override fun onPermissionPermanentlyDenied(permission: Array<out String>) {
            fragment.binding.groupPermission.visibility = View.VISIBLE
            fragment.binding.switchPermission.isChecked = false
            ReadCallLogPermissionDialog(activity, fragment.getString(R.string.call_logs), true).show()
        }

        override fun onPermissionDenied(permission: Array<out String>) {
            fragment.binding.groupPermission.visibility = View.VISIBLE
            fragment.binding.switchPermission.isChecked = false
        }

        override fun onPermissionGranted() {
            val permissions = EditEdgeLightingActi.permissions()
            activity.requestPermission(permissions, false, object : PermissionHelper.PermissionCallback {
                override fun onPermissionPermanentlyDenied(permission: Array<out String>) {
                    fragment.binding.groupPermission.visibility = View.VISIBLE
                    fragment.binding.switchPermission.isChecked = false
                    ReadCallLogPermissionDialog(activity, fragment.getString(R.string.permission_phone), true).show()
                }

                override fun onPermissionDenied(permission: Array<out String>) {
                    fragment.binding.groupPermission.visibility = View.VISIBLE
                    fragment.binding.switchPermission.isChecked = false
                }

                override fun onPermissionGranted() {
                    // refresh() runs inside the block given to runWithNotificationPermission; it
                    // re-checks the banner and reloads the rows.
                    activity.runWithNotificationPermission {
                        fragment.refresh()
                    }
                }
            })
        }
    }
}
