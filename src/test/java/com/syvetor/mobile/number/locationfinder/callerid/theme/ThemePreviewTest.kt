/*
 * Seeds one custom colour group in setUp and opens PreviewELActivity on it by id, with a contact
 * name shown on the mock call. Applying the group writes its id to EdgeSettings, starts
 * ListenPhoneService and closes the preview. Deleting it goes through a confirm dialog and, when
 * the group was the applied one, resets the applied id to the latest default group.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.dao.ColorGroupRepository
import app.dao.EdgeSettings
import app.dao.EdgeSettingsWriter
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.app
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.idle
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Previewing a saved edge-lighting theme, applying it to incoming calls and deleting it. */
@RunWith(RobolectricTestRunner::class)
class ThemePreviewTest {
    private var groupId = 0L

    @Before
    fun setUp() {
        ThemeTestSupport.startEdgeLighting()
        ThemeTestSupport.grantOverlayAndPhone()
        // The group stores red and blue as a bar-joined string; the returned row id is kept for
        // the extras and the checks.
        groupId = ColorGroupRepository.colorDao.insertGroups(
            listOf(ELColorGroup(0, "", 0, "${Color.RED}|${Color.BLUE}", 2, "Anna", 0))
        )[0]
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun openPreview() = Robolectric.buildActivity(
        PreviewELActivity::class.java,
        Intent(app, PreviewELActivity::class.java)
            .putExtra("CustomizeColorGroupId", groupId).putExtra("contact name", "Anna")
    ).setup().get().also { idle() }

    @Test
    fun previewShowsTheGroupAndApplyMakesItTheCallTheme() {
        val act = openPreview()
        assertEquals("Anna", act.binding.tvName.text.toString())
        // The two saved colours come back with the first colour repeated at the end.
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE, Color.RED), act.binding.edgeLighting.borderColors)
        assertTrue(act.binding.edgeLighting.hasShapeIcon)
        assertEquals(View.VISIBLE, act.binding.ibEdit.visibility)
        // The applied marker stays hidden because this group is not yet the applied one.
        assertEquals(View.GONE, act.binding.tvApplied.visibility)

        act.binding.btOnlyApply.performClick()
        idle()

        // The applied id is what the incoming-call overlay loads; the call listener is started.
        assertEquals(groupId, EdgeSettings.borderColorGroupId)
        assertEquals(ListenPhoneService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun deletingTheAppliedThemeFallsBackToTheLatestDefault() {
        // Making the group the applied one beforehand is what makes the applied marker show and
        // the delete fall back.
        EdgeSettingsWriter.setBorderColorGroupId(groupId)
        val act = openPreview()
        assertEquals(View.VISIBLE, act.binding.tvApplied.visibility)

        act.binding.ibDelete.performClick()
        idle()
        // Delete asks for confirmation first; tv_ensure in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ensure).performClick()
        idle()

        assertNull(ColorGroupRepository.colorDao.select(groupId))
        // findLatestType1 gives the fallback group, and its id must now be the applied one.
        assertEquals(ColorGroupRepository.colorDao.findLatestType1()!!.id, EdgeSettings.borderColorGroupId)
        assertTrue(act.isFinishing)
    }
}
