/*
 * Shows an incoming-call style preview of either a downloadable theme, identified by a path, or a
 * user-built color group, identified by id, and lets the user download, edit or apply it. onCreate
 * reads the intent extras, fills in the caller name and avatar, then either calls loadTheme for a
 * path or loads the color group only to pick the analytics screenName. onResume reloads the color
 * group to wire the edit, delete and apply buttons. For a path, loadTheme shows the media when
 * themeDir exists and otherwise calls downloadTheme, whose success listener runs loadTheme again.
 * Applying goes through checkSamsungPermissions, then checkPermissions, then READ_CALL_LOG and
 * EditEdgeLightingActi.permissions(), ending in PhonePermissionCallback, which stores the id as
 * the active border group and closes the screen.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

import app.preview.ListenServiceStartAction
import app.preview.PreviewErrorListener
import app.preview.LoopingVideoPreparedListener
import app.preview.OverlayPermissionForActivity
import app.preview.VideoItemCallback

import app.ui.ActivityViewBinding
import app.ui.setOnClickAction
import app.ui.setVisible

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActEdgeLightingPreviewBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.DownloadManager
import com.syvetor.mobile.number.locationfinder.callerid.util.FileDownloadCallback
import com.syvetor.mobile.number.locationfinder.callerid.util.OverlayPermissionUtil
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import app.dao.ColorGroupNullableCallback
import app.dao.ColorGroupRepository
import app.dao.EdgeSettings
import app.dao.EdgeSettingsWriter
import app.dao.ColorGroupToMarqueeConfig
import app.dao.ThemeStore
import app.dialog.DeleteColorGroupClickListener
import app.dialog.FailDownloadDialog
import app.dialog.ElPreviewDialog
import app.dialog.ReadCallLogPermissionDialog
import app.device.NetworkChecker
import com.opensource.svgaplayer.SVGAParser
import analytics.EventTracker
import okhttp3.Request

/**
 * Holds the previewed id, theme location and pending permission dialogs as mutable state shared by
 * the lifecycle methods, the download listener and the nested callback classes.
 */
class PreviewELActivity : BaseActivity() {
    private val bindingProperty = ActivityViewBinding(ActEdgeLightingPreviewBinding::class.java)
    val binding by bindingProperty

    /**
     * Starts from the intent extra, or -1 when it is missing. For a path theme, loadTheme replaces
     * it with the id from ThemeStore.idsByPath, or -5 when the path is unknown. updateApplyButton
     * compares it with EdgeSettings.borderColorGroupId, and PhonePermissionCallback saves it.
     */
    private var customizeColorGroupId = -1L
    private var themePath: String? = null
    /**
     * Null means ThemeStore.themeDirOf gave no location, which sends loadTheme down the download
     * branch.
     */
    private var themeDir: File? = null
    /**
     * Both dialogs are kept so that onActivityResult can dismiss whichever one is still showing
     * once its permission has been granted.
     */
    private var callLogsDialog: ReadCallLogPermissionDialog? = null
    private var phoneDialog: ReadCallLogPermissionDialog? = null
    /**
     * Prefix for the "theme_preview_page_click" events. It keeps "created" unless onCreate's
     * color-group lookup or loadTheme overwrites it.
     */
    var screenName: String = "created"
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1124 is handled. On return, each stored permission dialog still on
        // screen is dismissed if its permission is now granted.
        if (requestCode == 1124) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                phoneDialog?.run {
                    if (isShowing) dismiss()
                }
            }
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                callLogsDialog?.run {
                    if (isShowing) dismiss()
                }
            }
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
        }
    }

    /**
     * Below API 23 the overlay test is false, so only the else branch runs there. With the overlay
     * permission missing, no runtime permission is requested here; the dismiss handler of
     * ElPreviewDialog takes over.
     */
    fun checkPermissions() {
        if (if (Build.VERSION.SDK_INT >= 23) !Settings.canDrawOverlays(this) else false) {
            val readCallLog = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
            if (readCallLog) {
                EventTracker.log("permission_apply", "with_draw_over")
            } else {
                EventTracker.log("permission_apply", "without_permission")
            }
            val dialog = ElPreviewDialog(this)
            dialog.onDismiss = OverlayPermissionForActivity(this, this)
            // An exception thrown while showing the dialog is printed instead of propagating out
            // of the click handler.
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val readCallLog = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
            if (readCallLog) {
                EventTracker.log("permission_apply", "with_both")
            } else {
                EventTracker.log("permission_apply", "with_draw_over")
            }
            // The permission chain runs in order: first READ_CALL_LOG, then
            // EditEdgeLightingActi.permissions(). Only when both are granted does
            // PhonePermissionCallback apply the theme.
            requestPermission(
                arrayOf(
                    Manifest.permission.READ_CALL_LOG
                ), false, object : PermissionHelper.PermissionCallback {
                    // Runs only after READ_CALL_LOG is granted; PhonePermissionCallback then
                    // handles the second permission set.
                    override fun onPermissionGranted() {
                        requestPermission(
                            EditEdgeLightingActi.permissions(),
                            false,
                            PhonePermissionCallback(this@PreviewELActivity)
                        )
                    }

                    // The dialog is stored so that onActivityResult can close it once the
                    // permission has been granted.
                    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                        val dialog = ReadCallLogPermissionDialog(
                            this@PreviewELActivity, getString(
                                R.string.call_logs
                            ), false
                        )
                        dialog.show()
                        this@PreviewELActivity.callLogsDialog = dialog
                    }

                    // A plain denial does nothing, so the chain stops and the theme stays
                    // unapplied.
                    override fun onPermissionDenied(permissions: Array<String>) {}
                })
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        intent?.getBooleanExtra("from setting", false)
        // Without the extra the id is -1, which is also the value the color-group lookups below
        // receive.
        customizeColorGroupId = intent.getLongExtra("CustomizeColorGroupId", -1L)
        themePath = intent.getStringExtra("theme path")
        val contactName = intent.getStringExtra("contact name")
        binding.tvName.text = contactName
        // The avatar is picked by exact name match; any other name, including a null one, gets the
        // julie icon.
        binding.ivProfile.setImageResource(
            when (contactName) {
                "Anna" -> R.mipmap.icon_anna_big
                "Abbey" -> R.mipmap.icon_abbey_big
                "Alice" -> R.mipmap.icon_alice_big
                "Cathy" -> R.mipmap.icon_cathy_big
                "Doris" -> R.mipmap.icon_doris_big
                "Sameer" -> R.mipmap.icon_sameer_big
                "Tony" -> R.mipmap.icon_tony_big
                else -> R.mipmap.icon_julie_big
            }
        )
        // Runs with the id from the intent. loadTheme may change the id and calls this again once
        // the theme file is present.
        updateApplyButton()
        val themePath = themePath
        if (themePath != null) {
            val themeName = ThemeStore.themeKey(themePath)
            EventTracker.log("theme_preview_page_display", themeName)
            loadTheme(themePath)
        } else {
            // Only the analytics label is set here. colorType 1 with shapeIndex 0 gives
            // "border_line", colorType 1 with another shape gives "border_love", and any other
            // type gives "border_created" but logs "created". A null group leaves "created".
            ColorGroupRepository.loadColorGroup(customizeColorGroupId) { group: ELColorGroup? ->
                if (group != null) {
                    if (group.colorType == 1) {
                        if (group.shapeIndex == 0) {
                            screenName = "border_line"
                            EventTracker.log("theme_preview_page_display", "border_line")
                        } else {
                            screenName = "border_love"
                            EventTracker.log("theme_preview_page_display", "border_love")
                        }
                    } else {
                        screenName = "border_created"
                        EventTracker.log("theme_preview_page_display", "created")
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume. When the id resolves to a group, this branch replaces the apply action
     * set by loadTheme with ReloadPreviewAction and shows the edit controls.
     */
    override fun onResume() {
        super.onResume()
        ColorGroupRepository.loadColorGroup(customizeColorGroupId) { group: ELColorGroup? ->
            if (group != null) {
                // The applier is built with the previewed group. The group stored as
                // EdgeSettings.borderColorGroupId is then loaded and passed to it through
                // ColorGroupNullableCallback and ColorGroupToMarqueeConfig.
                val applier = PreviewConfigApplier(group, this@PreviewELActivity)
                val colorGroupCallback = ColorGroupToMarqueeConfig(applier)
                ColorGroupRepository.loadColorGroup(
                    EdgeSettings.borderColorGroupId,
                    ColorGroupNullableCallback(colorGroupCallback)
                )
                binding.ibDelete.setOnClickListener(DeleteColorGroupClickListener(this@PreviewELActivity, group))
                binding.groupEdit.visibility = View.VISIBLE
                // Opens the editor with the same id, so the editor works on the group shown here.
                binding.ibEdit.setOnClickListener {
                    startActivity(
                        Intent(this@PreviewELActivity, EditEdgeLightingActi::class.java)
                            .putExtra("CustomizeColorGroupId", customizeColorGroupId)
                    )
                }
                binding.btOnlyApply.setOnClickAction(ReloadPreviewAction(this@PreviewELActivity))
            }
        }
        // Routed through onBackPressed so that the on-screen back button also logs the back event.
        binding.ibBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Video playback and the SVGA animation are stopped before the base class tears the activity
     * down.
     */
    override fun onDestroy() {
        binding.videoView.stopPlayback()
        binding.svgaIv.stopAnimation()
        super.onDestroy()
    }

    override fun onBackPressed() {
        EventTracker.log("theme_preview_page_click", screenName + ",back")
        finish()
    }

    /**
     * When the ids match, for example both 12, the "applied" label shows, the progress group hides
     * and the button becomes INVISIBLE, so it still takes up layout space. Otherwise the button is
     * shown, and the progress group is left as it is.
     */
    fun updateApplyButton() {
        if (EdgeSettings.borderColorGroupId == customizeColorGroupId) {
            binding.tvApplied.setVisible(true)
            binding.groupProgress.setVisible(false)
            binding.btOnlyApply.visibility = View.INVISIBLE
        } else {
            binding.tvApplied.setVisible(false)
            binding.btOnlyApply.visibility = View.VISIBLE
        }
    }

    fun loadTheme(themePath: String) {
        (ThemeStore.idsByPath[themePath] ?: -5L).also { customizeColorGroupId = it }
        // Edit and delete controls are hidden for path themes.
        binding.groupEdit.setVisible(false)
        themeDir = ThemeStore.themeDirOf(themePath)
        // The background image is read from image.png inside the theme path.
        Glide.with(binding.root.context).asDrawable()
            .load(File(themePath + "/image.png")).into(
                binding.ivBg
            )
        binding.edgeLighting.visibility = View.GONE
        val themeName = ThemeStore.themeKey(themePath)
        // Checked in order, so a key containing both "love" and "neon" gets the love icons. A key
        // matching none of them gets the default icons and leaves screenName unchanged.
        if (themeName.contains("love")) {
            screenName = "screen_love"
            binding.dial.setImageResource(R.mipmap.icon_love_accept)
            binding.refuse.setImageResource(R.mipmap.icon_love_reject)
        } else if (themeName.contains("travel")) {
            screenName = "screen_night"
            binding.dial.setImageResource(R.mipmap.icon_night_accept)
            binding.refuse.setImageResource(R.mipmap.icon_night_reject)
        } else if (themeName.contains("neon")) {
            screenName = "screen_neon"
            binding.dial.setImageResource(R.mipmap.icon_neon_accept)
            binding.refuse.setImageResource(R.mipmap.icon_neon_reject)
        } else {
            binding.dial.setImageResource(R.mipmap.icon_dial)
            binding.refuse.setImageResource(R.mipmap.icon_refuse)
        }

        val file = themeDir
        if (file != null) {
            // A name containing "mp4" is played in the VideoView with a looping prepared listener.
            // Any other name is decoded as an SVGA animation from a stream of the same file.
            if (file.name.contains("mp4")) {
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setVideoURI(Uri.parse(file.toString()))
                binding.videoView.setOnErrorListener(
                    PreviewErrorListener()
                )
                binding.videoView.setOnPreparedListener(
                    LoopingVideoPreparedListener(
                        this@PreviewELActivity
                    )
                )
            } else {
                // The analytics label comes from the file name: "lightning" gives flash, "fire"
                // gives flame, and anything else gives lighting.
                if (file.name.contains("lightning")) {
                    screenName = "flash"
                    EventTracker.log("theme_preview_page_display", "flash")
                } else if (file.name.contains("fire")) {
                    screenName = "flame"
                    EventTracker.log("theme_preview_page_display", "flame")
                } else {
                    screenName = "lighting"
                    EventTracker.log("theme_preview_page_display", "lighting")
                }
                SVGAParser.shareParser().decodeFromInputStream(
                    FileInputStream(
                        file
                    ), file.absolutePath, VideoItemCallback(
                        this@PreviewELActivity
                    ), false
                )
            }
            // Once the media is present, the button reads "apply it" and starts the permission
            // chain through OverlayPermissionAction.
            binding.btOnlyApply.text = getString(R.string.apply_it)
            binding.btOnlyApply.setOnClickAction(OverlayPermissionAction(this@PreviewELActivity))
            updateApplyButton()
        } else {
            binding.videoView.visibility = View.GONE
            binding.btOnlyApply.text = getString(R.string.download)
            // The automatic download below starts as soon as the page opens; the button lets the
            // user start the download again, for example after a failure.
            binding.btOnlyApply.setOnClickAction {
                EventTracker.log("theme_download_click", "user_click")
                downloadTheme(themePath)
            }
            EventTracker.log("theme_download_click", "automatic")
            downloadTheme(themePath)
        }
    }

    /**
     * Swaps the apply button for the progress group, builds the URL from the theme path and queues
     * an OkHttp call that writes into the theme directory.
     */
    fun downloadTheme(themePath: String) {
        binding.btOnlyApply.visibility = View.INVISIBLE
        binding.tvApplied.setVisible(false)
        binding.groupProgress.visibility = View.VISIBLE
        val manager = DownloadManager.instance
        // Only the last non-empty segment is used. For example ".../neon_01" becomes themesRoot +
        // "neon_01/video.mp4", and ".../fire_svga" becomes themesRoot + "fire_svga.svga". net is
        // only built when there are at least two segments.
        val segments = themePath.split("/").dropLastWhile { it.isEmpty() }
        var net: String? = null
        if (segments.size > 1) {
            // svga themes are a single file, the others a folder holding the video
            val element = segments[segments.size - 1]
            val fileName = if (element.contains("svga")) "$element.svga" else "$element/video.mp4"
            net = ThemeStore.themesRoot + fileName
        }
        // OkHttp enqueue callbacks run on a background thread, so each method first checks
        // isActivityGone and then posts its UI work with runOnUiThread.
        val callback = object : DownloadManager.DownloadListener {
            override fun onSuccess() {
                if (isActivityGone()) return
                // loadTheme runs again and looks up themeDir afresh, which moves the page from the
                // download state to the apply state.
                runOnUiThread { loadTheme(themePath) }
            }

            override fun onProgress(value: Int) {
                if (isActivityGone()) return
                runOnUiThread { binding.progress.progress = value }
            }

            override fun onFailure() {
                if (isActivityGone()) return
                // The failure event is labelled by whether a network connection is available.
                if (NetworkChecker.isNetworkAvailable(applicationContext)) {
                    EventTracker.log("theme_download_fail_dialog_display", "other")
                } else {
                    EventTracker.log("theme_download_fail_dialog_display", "no_network")
                }
                runOnUiThread {
                    // Checked again because the activity can finish between posting this runnable
                    // and running it.
                    if (!isActivityGone()) {
                        binding.groupProgress.visibility = View.GONE
                        binding.btOnlyApply.visibility = View.VISIBLE
                        FailDownloadDialog(this@PreviewELActivity).show()
                    }
                }
            }
        }
        val request = Request.Builder().url(net!!).build()
        var path: String?
        try {
            // Makes sure the theme path exists before the download target is placed inside it. An
            // IOException reports the failure through the same listener.
            File(themePath).also { file ->
                if (!file.mkdirs()) file.createNewFile()
                path = file.absolutePath
            }
        } catch (e: IOException) {
            callback.onFailure()
            path = null
        }
        // The target name is the last URL segment: "video.mp4" for video themes, or
        // "fire_svga.svga" in the svga example above.
        val file: File? = File(path, net.substring(net.lastIndexOf("/") + 1))
        file!!.absolutePath
        // The call runs asynchronously. FileDownloadCallback is given the manager, the target file
        // and the listener.
        manager.client.newCall(request).enqueue(FileDownloadCallback(manager, file, callback))
    }

    /**
     * Last step of the apply chain, reached only after READ_CALL_LOG and the editor's permission
     * set have both been granted.
     */
    class PhonePermissionCallback(private val activity: PreviewELActivity) : PermissionHelper.PermissionCallback {
        override fun onPermissionGranted() {
            // Notification permission is requested through ListenServiceStartAction before the selection
            // is saved.
            activity.runWithNotificationPermission(ListenServiceStartAction(activity))
            EventTracker.log("theme_preview_page_click", "apply it")
            EventTracker.log(
                "theme_preview_page_click",
                "${activity.screenName},apply it"
            )
            // Saving the id makes updateApplyButton show the applied state. The activity then
            // closes.
            EdgeSettingsWriter.setBorderColorGroupId(activity.customizeColorGroupId)
            activity.updateApplyButton()
            activity.finish()
        }

        /**
         * The dialog is stored in phoneDialog so that onActivityResult can dismiss it once
         * READ_PHONE_STATE is granted.
         */
        override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
            val dialog = ReadCallLogPermissionDialog(
                activity,
                activity.getString(R.string.permission_phone),
                false
            )
            dialog.show()
            activity.phoneDialog = dialog
        }

        override fun onPermissionDenied(permissions: Array<String>) {}
    }

    /**
     * Used as the apply button's click action for downloaded themes.
     */
    class OverlayPermissionAction(private val activity: PreviewELActivity) : () -> Unit {
        override fun invoke() {
            checkSamsungPermissions(activity)
        }
    }

    companion object {
        /**
         * On devices whose Build.MANUFACTURER matches the string below, a missing overlay
         * permission is requested first and checkPermissions is not called, so the user has to tap
         * apply again afterwards. All other devices go straight to checkPermissions.
         */
        fun checkSamsungPermissions(activity: PreviewELActivity) {
            if ("samsung".equals(Build.MANUFACTURER, ignoreCase = true)) {
                if (!OverlayPermissionUtil.hasPermission(activity)) {
                    OverlayPermissionUtil.requestPermission(activity)
                } else {
                    activity.checkPermissions()
                }
            } else {
                activity.checkPermissions()
            }
        }
    }
}
