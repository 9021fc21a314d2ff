package com.syvetor.mobile.number.locationfinder.callerid

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command: launches the app from its launcher activity (first run: pick country, Start),
 * lets the splash hand on to Home, and saves Home as target/start/home.txt and target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PreActivity::class.java.name, launch.component!!.className)

        val pre = Robolectric.buildActivity(PreActivity::class.java, launch).setup().get()
        idle()
        pre.binding.tvStart.performClick()
        idle()
        val toSplash = shadowOf(pre).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val toHome: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = home.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 720, 1280)

        val tree = StringBuilder()
        dump(root, 0, tree)
        val out = File("target/start").apply { mkdirs() }
        File(out, "home.txt").writeText(tree.toString())
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(File(out, "home.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val text = tree.toString()
        for (label in listOf("Caller Locator", "Real-time Tracker", "Contacts", "Call Logs", "Route Finder", "Other Tools", "Compass")) {
            assertTrue("Home shows $label", text.contains("\"$label\""))
        }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            try {
                out.append(" #").append(view.resources.getResourceEntryName(view.id))
            } catch (e: Exception) {
            }
        }
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
        out.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append("]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
