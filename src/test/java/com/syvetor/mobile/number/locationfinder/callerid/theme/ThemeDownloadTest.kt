/*
 * Serves theme media from a local ThemeServer, rooted in a temporary folder, on the port named in
 * the app's theme URL, so the app's downloads fetch files the test wrote. Each test opens the
 * preview for one folder and waits for the download or a failure dialog. For downloaded themes it
 * then applies the theme and rings a number to inspect the incoming-call overlay. The local
 * waitFor sleeps and idles in 20 ms steps for up to ten seconds, because downloads finish on other
 * threads and post back to the main looper. Tear-down removes the overlay, stops the server and
 * deletes the served files.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import app.dao.CallUiHelper
import app.dao.EdgeSettings
import app.dao.ThemeStore
import app.dialog.FailDownloadDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.app
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.idle
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowDialog
import themeserver.ThemeServer
import java.io.File
import java.nio.file.Files

/**
 * A theme's media comes from the theme server the first time it is previewed; once applied, a
 * ringing call shows it on the caller-ID overlay.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeDownloadTest {
    private lateinit var serverDir: File
    private lateinit var server: ThemeServer

    @Before
    fun setUp() {
        ThemeTestSupport.startEdgeLighting()
        ThemeTestSupport.grantOverlayAndPhone()
        serverDir = Files.createTempDirectory("themes").toFile()
        // Only the port is taken from the configured URL; the server answers on that port from
        // serverDir.
        server = ThemeServer.start(serverDir, Uri.parse(app.getString(R.string.theme_server_url)).port)
        // The app's start loads the built-in catalogue (theme ids -5 and below).
        waitFor { ThemeStore.themes.size == 6 }
    }

    @After
    fun tearDown() {
        CallUiHelper.removeOverlay()
        server.stop()
        serverDir.deleteRecursively()
        RxJavaPlugins.reset()
    }

    private fun openTheme(folder: String) = Robolectric.buildActivity(
        PreviewELActivity::class.java,
        Intent(app, PreviewELActivity::class.java)
            .putExtra("theme path", "${app.filesDir}/$folder").putExtra("contact name", "Tony")
    ).setup().get()

    /**
     * The condition is checked once more after the loop, so a timeout fails with an assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(condition())
    }

    @Test
    fun videoThemeDownloadsAppliesAndPlaysOnARingingCall() {
        // The bytes cycle through 251 values rather than repeating one, so a download that drops
        // or reorders bytes fails the array comparison.
        val video = ByteArray(50_000) { (it % 251).toByte() }
        File(serverDir, "love_video").mkdirs()
        File(serverDir, "love_video/video.mp4").writeBytes(video)

        val act = openTheme("love_video")
        // The apply button shows its apply text only after the download completes.
        waitFor { act.binding.btOnlyApply.text == app.getString(R.string.apply_it) }
        assertArrayEquals(video, File(app.filesDir, "love_video/video.mp4").readBytes())
        assertEquals(View.VISIBLE, act.binding.videoView.visibility)

        act.binding.btOnlyApply.performClick()
        idle()
        // The video theme carries id -5 from the built-in catalogue, and applying it stores that
        // id as the applied one.
        assertEquals(-5L, EdgeSettings.borderColorGroupId)

        // The overlay shows the theme's image with its video in place of the edge light.
        val overlay = ThemeTestSupport.ringOverlay("+12025550143")
        assertEquals(View.GONE, overlay.binding.edgeLighting.visibility)
        assertEquals(View.VISIBLE, overlay.binding.ivBg.visibility)
        waitFor { overlay.binding.ivBg.drawable != null }
        assertEquals(View.VISIBLE, overlay.binding.videoView.visibility)
        // The overlay's video view plays straight from the downloaded file's path.
        assertEquals(File(app.filesDir, "love_video/video.mp4").path, shadowOf(overlay.binding.videoView).videoURIString)
    }

    @Test
    fun svgaThemeDownloadsPlaysAndShowsOnARingingCall() {
        // An svga theme is one file at the server root; the app stores it inside a folder of the
        // same name.
        File(serverDir, "fire_svga.svga").writeBytes(ByteArray(2_000) { 7 })

        val act = openTheme("fire_svga")
        waitFor { act.binding.svgaIv.isAnimating }
        assertEquals(View.VISIBLE, act.binding.svgaIv.visibility)
        assertEquals(2_000, File(app.filesDir, "fire_svga/fire_svga.svga").length())

        act.binding.btOnlyApply.performClick()
        idle()
        val overlay = ThemeTestSupport.ringOverlay("+12025550143")
        waitFor { overlay.binding.svgaIv.isAnimating }
        assertEquals(View.GONE, overlay.binding.edgeLighting.visibility)
        assertEquals(View.VISIBLE, overlay.binding.svgaIv.visibility)
        assertEquals(View.GONE, overlay.binding.videoView.visibility)

        // The close icon takes the overlay down.
        overlay.binding.ivClose.performClick()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // Closing removes this overlay view from the window manager's list.
        assertTrue(overlay !in wm.views)
    }

    @Test
    fun missingThemeShowsTheFailedDownloadDialog() {
        val act = openTheme("neon_video")
        // neon_video was never written to serverDir, so the download fails and the failure dialog
        // appears.
        waitFor { ShadowDialog.getLatestDialog() is FailDownloadDialog }
        assertTrue(!File(app.filesDir, "neon_video/video.mp4").exists())
        assertEquals(app.getString(R.string.download), act.binding.btOnlyApply.text.toString())
        // The download button is back, so the user can try again.
        assertEquals(android.view.View.VISIBLE, act.binding.btOnlyApply.visibility)
    }
}
