/*
 * Walks a fresh install from the launcher intent to the home screen as Robolectric activities, and
 * checks that the splash asked for its ad without any consent request. It then lays out home at
 * 720 by 1280 and writes its visible view tree and image under target/start. Finally it checks
 * that a push sent through the test backend reaches the messaging service, which then starts the
 * reminder service. Each controller is built from the previous screen's next started intent, so
 * every hand-on is checked.
 */
package com.syvetor.mobile.number.locationfinder.callerid

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.util.AdsUtils
import app.ads.consent.AdManager
import app.api.PrefUtils
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.provider.FirebaseInitProvider
import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport
import com.syvetor.mobile.number.locationfinder.callerid.location.MyFirebaseMessagingService
import com.syvetor.mobile.number.locationfinder.callerid.location.RemindService
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * lets the splash hand on to Home, and saves Home as target/start/home.txt and target/start/home.png;
 * then a push relayed to the install's token reaches the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    /**
     * Runs everything already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        // The backend replacement, and the manifest's Firebase provider created with the process
        // as on a device: it starts the messaging stand-in, which pulls pushes from the backend.
        val backend = LocationTestSupport()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        try {
            val home = reachHome(app)
            screenshot(home)
            pushReachesTheMessagingService(app, backend)
        } finally {
            // Stopped in finally so a failing step still shuts the backend down.
            backend.stop()
        }
    }

    private fun reachHome(app: Application): HomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent must name the first-run country screen.
        assertEquals(PreActivity::class.java.name, launch.component!!.className)

        val pre = Robolectric.buildActivity(PreActivity::class.java, launch).setup().get()
        idle()
        // Outside the consent countries the ad SDK starts with the app, without asking.
        val consent = UserMessagingPlatform.getConsentInformation(app)
        // Checked before Start, so the SDK is seen running without any consent step.
        assertTrue(AdManager.INSTANCE.initStarted.get())
        pre.binding.tvStart.performClick()
        idle()
        val toSplash = shadowOf(pre).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        // Three seconds of simulated time cover the splash's wait before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The splash requested its ad (no fill) through its loader before handing on.
        assertTrue(splash.adLoader != null && AdsUtils.adUnitIdC.lastLoadMillis > 0)
        // Zero requests means no consent was asked for under this locale.
        assertEquals(0, consent.requests)
        val toHome: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        // The splash must finish itself, so it does not stay under home.
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        // One second of simulated time lets home's delayed work settle before rendering.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home
    }

    private fun screenshot(home: HomeActivity) {
        val root = home.window.decorView
        // Measured and laid out by hand at 720 by 1280 pixels, which is the 360 by 640 dp
        // configuration at xhdpi's factor of 2, because no real window does it here.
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
        // Draws onto the bitmap through a canvas; native graphics mode makes the pixels real.
        root.draw(Canvas(bitmap))
        FileOutputStream(File(out, "home.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val text = tree.toString()
        // Each label is matched with its quotes as dump writes them, so it counts only when it is
        // a TextView's whole text.
        for (label in listOf("Caller Locator", "Real-time Tracker", "Contacts", "Call Logs", "Route Finder", "Other Tools", "Compass")) {
            assertTrue("Home shows $label", text.contains("\"$label\""))
        }
        // The bottom ad slots give way on no fill: no empty native placeholder covers the themes.
        assertFalse(text.contains("#native_ad"))
    }

    /** A push relayed to the install's token is pulled by the messaging stand-in and reaches MyFirebaseMessagingService. */
    private fun pushReachesTheMessagingService(app: Application, backend: LocationTestSupport) {
        // Waits up to 15 seconds, taking started-service intents off the queue until one carries
        // the extra; intents without it are discarded.
        fun nextMessagingIntent(extra: String): Intent {
            var intent: Intent? = null
            LocationTestSupport.waitUntil(15_000) {
                intent = shadowOf(app).nextStartedService
                intent?.hasExtra(extra) == true
            }
            return intent!!
        }
        // The stand-in's first pull issues the install's token; the service keeps it.
        val issued = nextMessagingIntent("token")
        // The service is created and started by hand, because Robolectric only records a started
        // service and does not run it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, issued).create().startCommand(0, 1)
        val token = issued.getStringExtra("token")!!
        // Waits until the token is saved in preferences, so the push below targets a token the app
        // already holds.
        LocationTestSupport.waitUntil { PrefUtils.getString(app, "save_token", "") == token }

        // Sends a message with data code 1016 to that token through the backend's send endpoint.
        backend.post("fcm/send", mapOf("message" to mapOf("token" to token, "data" to mapOf("Code" to "1016", "Token" to "friend"))))
        val push = nextMessagingIntent("data")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // peek rather than next, so the started service stays queued for the assertion below.
        LocationTestSupport.waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertEquals(RemindService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // A view that is not visible is left out of the dump together with all of its children.
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            // An id with no resource entry name throws, so that view is simply left unnamed.
            try {
                out.append(" #").append(view.resources.getResourceEntryName(view.id))
            } catch (e: Exception) {
            }
        }
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
        // Each line reads, for example, TextView #title "Compass" [0,120 720x96], indented two
        // spaces per depth.
        out.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append("]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
