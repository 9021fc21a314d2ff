package com.syvetor.mobile.number.locationfinder.callerid

import android.os.Looper
import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the manifest's application class starts, and its background start-up loads the origin database. */
@RunWith(RobolectricTestRunner::class)
class CustomAppTest {
    @Test
    fun startUpLoadsTheOriginDatabase() {
        val app = RuntimeEnvironment.getApplication() as CustomApp
        assertSame(app, AppContext.context)
        val db = app.getDatabasePath(DataOriginDatabase.dbName)
        val deadline = System.currentTimeMillis() + 10_000
        while (!db.exists() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("origin database copied at start", db.exists())
    }
}
