/*
 * Shared helpers for the theme tests. They run the app's edge-lighting start with its background
 * database work done inline, and grant the overlay and phone permissions. They also ring a fake
 * incoming call and take the caller-ID overlay out of the window manager, read the saved colour
 * groups, and lay out a list so one row can be tapped or touched. Every helper that posts work
 * ends by idling the main looper, so a caller can assert as soon as the helper returns.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Process
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.profileinstaller.d_2
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.dao.ColorGroupRepository
import app.handler.PreferencesProvider
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** What the theme tests share: the app's edge-lighting start, granted permissions, taps. */
object ThemeTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the edge-lighting bootstrap the app runs at start, with the database work inline. */
    fun startEdgeLighting() {
        // The trampoline scheduler runs each task on the calling thread, so io-scheduled work is
        // done before run() returns instead of on a pool the test would have to wait for.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The settings holder keeps one SharedPreferences per process: start from this app's.
        PreferencesProvider.sharedPreferences = null
        d_2(app, 2).run()
        // Drains whatever the bootstrap posted to the main looper.
        idle()
    }

    fun grantOverlayAndPhone() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the call listener the app asked for, rings a call, and returns the caller-ID overlay shown. */
    fun ringOverlay(number: String): InComingThemeView {
        // Puts this app's system-alert-window op into the allowed mode, the state the overlay
        // needs when the call rings.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // Precondition: the app must already have asked to start a service. The intent it used is
        // replayed here with flags 0 and start id 1.
        Robolectric.buildService(ListenPhoneService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number))
        idle()
        // The broadcast carries the number, and the telephony state then moves the call to
        // ringing. Each step is idled, so listeners see them in this order.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        idle()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // single() fails the test when no overlay is on screen, or when more than one is.
        return wm.views.filterIsInstance<InComingThemeView>().single()
    }

    fun customGroups(): List<ELColorGroup> = ColorGroupRepository.colorDao.getType0Groups()

    fun itemAt(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        // A fixed 1080 by 400 px measure and layout makes the list create holders for the rows in
        // view. Without it findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 400)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger put down and lifted at (x, y) of the view. */
    fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The lift comes 50 ms after the press, at the same point, so the two events form a tap
        // and not a drag. The idle then runs whatever the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}
