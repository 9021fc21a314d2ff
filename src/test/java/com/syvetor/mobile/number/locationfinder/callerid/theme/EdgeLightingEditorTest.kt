/*
 * Opens the edge-lighting editor under Robolectric and works its colour list, border-style list,
 * speed slider and save button. Colours are picked by touching the picker dialog's wheel or
 * brightness bar at chosen points, so the expected colour follows from the touch position. The
 * colour adapter keeps the add entry at index 0 and inserts new colours right after it. Saving
 * drops that entry, writes the rest to the colour-group table, and makes the saved group the
 * applied one. ThemeTestSupport supplies the app start, permissions, looper idling and touch
 * helpers used throughout.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.dao.ColorGroupRepository
import app.dao.EdgeSettings
import app.dialog.ColorPickerDialog
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.example.colorpickerlibrary.view.BrightnessSlideBar
import com.example.colorpickerlibrary.view.ColorPickerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.app
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.idle
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.itemAt
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.touch
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Creating and editing an edge-lighting theme in EditEdgeLightingActi, colours through the picker. */
@RunWith(RobolectricTestRunner::class)
class EdgeLightingEditorTest {

    @Before
    fun setUp() {
        ThemeTestSupport.startEdgeLighting()
        ThemeTestSupport.grantOverlayAndPhone()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The picker is a dialog, so the most recent dialog shown is the one just opened.
     */
    private fun pickerDialog() = ShadowDialog.getLatestDialog() as ColorPickerDialog

    @Test
    fun createThemeWithPickedColourAndHeartBorder() {
        val act = Robolectric.buildActivity(EditEdgeLightingActi::class.java).setup().get()
        idle()
        // A new theme starts from the default colours behind the "add" entry.
        assertEquals(1 + ColorPalette.colors.size, act.colorAdapter.itemCount)

        // "Add" opens the picker; a tap on the wheel's right edge picks a red, "Choose" adds it.
        itemAt(act.binding.rvColor, 0).findViewById<View>(R.id.iv_add).performClick()
        idle()
        val dialog = pickerDialog()
        val wheel = dialog.findViewById<ColorPickerView>(R.id.color_picker)
        // Touching one pixel inside the right edge keeps the point within the wheel's bounds.
        touch(wheel, wheel.width - 1f, wheel.height / 2f)
        dialog.findViewById<View>(R.id.bt_choose).performClick()
        idle()
        // The new colour lands at index 1, between the add entry and the defaults.
        val picked = act.colorAdapter.colors[1]
        // Hue 0 at full saturation, at the brightness of the starting colour (#0000CC).
        assertEquals(0xCC, Color.red(picked))
        assertTrue(Color.green(picked) < 8 && Color.blue(picked) < 8)
        assertEquals(2 + ColorPalette.colors.size, act.colorAdapter.itemCount)

        // The heart border style (index 1) becomes the selected one.
        itemAt(act.binding.rvBorderStyle, 1).performClick()
        assertEquals(1, act.shapeIndex)
        assertTrue(act.binding.edgeLighting.hasShapeIcon)

        act.binding.ibEnsure.performClick()
        idle()

        val saved = ThemeTestSupport.customGroups().single()
        // The saved group lists the picked colour followed by the defaults, without the add entry.
        assertArrayEquals(intArrayOf(picked) + ColorPalette.colors, saved.colorGroup)
        assertEquals(1, saved.shapeIndex)
        // The new theme is the one applied to calls, and the editor closes.
        assertEquals(saved.id, EdgeSettings.borderColorGroupId)
        assertTrue(act.isFinishing)
    }

    @Test
    fun editColourWithBrightnessAndDeleteAnother() {
        // Colours are stored as one string of ints joined by bars; insertGroups returns the new
        // row ids.
        val ids = ColorGroupRepository.colorDao.insertGroups(
            listOf(ELColorGroup(0, "", 0, "${Color.RED}|${Color.GREEN}|${Color.BLUE}", 0, "Anna", 0))
        )
        val act = Robolectric.buildActivity(
            EditEdgeLightingActi::class.java,
            Intent(app, EditEdgeLightingActi::class.java).putExtra("CustomizeColorGroupId", ids[0])
        ).setup().get()
        idle()
        // The adapter puts its placeholder in front of the three stored colours.
        assertEquals(listOf(act.colorAdapter.placeholderColor, Color.RED, Color.GREEN, Color.BLUE), act.colorAdapter.colors)

        // Tapping the red opens the picker on red; half brightness makes it dark red.
        itemAt(act.binding.rvColor, 1).findViewById<View>(R.id.color_circle).performClick()
        idle()
        val dialog = pickerDialog()
        val slider = dialog.findViewById<BrightnessSlideBar>(R.id.brightnessSlideBar)
        // The bar's midpoint is half brightness, so full red drops to about 128; the range 100 to
        // 160 allows for rounding of the touch position.
        touch(slider, slider.width / 2f, slider.height / 2f)
        dialog.findViewById<View>(R.id.bt_choose).performClick()
        idle()
        val darkRed = act.colorAdapter.colors[1]
        assertNotEquals(Color.RED, darkRed)
        assertEquals(0, Color.green(darkRed))
        assertTrue(Color.red(darkRed) in 100..160)

        // The delete button on green removes it.
        itemAt(act.binding.rvColor, 2).findViewById<View>(R.id.ib_delete).performClick()
        idle()

        act.binding.ibEnsure.performClick()
        idle()
        val saved = ThemeTestSupport.customGroups().single()
        // Saving an edited group keeps its id, and single() shows that no second group was
        // written.
        assertEquals(ids[0], saved.id)
        assertArrayEquals(intArrayOf(darkRed, Color.BLUE), saved.colorGroup)
    }

    @Test
    fun tapHalfwayAlongTheSpeedSliderSavesHalfTheTopSpeed() {
        val act = Robolectric.buildActivity(EditEdgeLightingActi::class.java).setup().get()
        idle()
        val root = act.window.decorView
        // The touch helper needs a laid-out bar; a 720 by 1280 pass gives it a real width to take
        // half of.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bar = act.binding.sbSpeed
        touch(bar, bar.width / 2f, bar.height / 2f)
        val max = act.resources.getInteger(R.integer.EL_borderSpeedMax)
        // The tolerance is one fiftieth of the maximum, so with a maximum of 100 any speed from 48
        // to 52 passes. Both the preview view and the stored setting must take the value.
        assertEquals(max / 2f, act.binding.edgeLighting.borderSpeed, max / 50f)
        assertEquals(max / 2f, EdgeSettings.borderSpeed, max / 50f)
    }

    @Test
    fun fullPaletteKeepsTheAddEntry() {
        val act = Robolectric.buildActivity(EditEdgeLightingActi::class.java).setup().get()
        idle()
        val add = ColorAddListener(act.colorAdapter, act)
        add(Color.CYAN)
        add(Color.MAGENTA)
        // Six entries is the ceiling. Adding yellow leaves the count at six, yet yellow still
        // takes index 1 behind the add entry, so an older colour makes way.
        assertEquals(6, act.colorAdapter.itemCount)
        add(Color.YELLOW)
        assertEquals(6, act.colorAdapter.itemCount)
        assertEquals(act.colorAdapter.placeholderColor, act.colorAdapter.colors[0])
        assertEquals(Color.YELLOW, act.colorAdapter.colors[1])
    }
}
