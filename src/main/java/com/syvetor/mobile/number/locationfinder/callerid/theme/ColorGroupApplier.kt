/*
 * Loads a color group into the edge lighting editor. With no group, the default palette is used.
 * The group's transition, and any shape, go into the configuration, which is set on the preview.
 * The activity is then registered on every seek bar, each bar is positioned from stored settings,
 * and the palette list is rebuilt from the group's colors. The activity, the adapter and the
 * configuration object are all changed in place, so the editor's screen state follows whichever
 * group was applied last.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import androidx.core.content.ContextCompat
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.EdgeSettingKey
import app.dao.EdgeSettings

class ColorGroupApplier(private val colorTarget:  MarqueeCircleView.MarqueeCircleViewConfiguration, private val activity: EditEdgeLightingActi, private val colorsAdapter: ColorsAdapter) :  (ELColorGroup?) -> Unit  {
    override fun invoke(colorGroup: ELColorGroup?) {
        var colorGroup = colorGroup
        // A null group falls back to the default palette, so the code below always has a group to
        // read.
        if (colorGroup == null) {
            colorGroup = ColorPalette.defaultColorGroup()
        }
        val colorGroupTransition = colorGroup!!.colorGroupTransition
        colorTarget.colorGroupTransition = colorGroupTransition
        val shapeOpt: Boolean = colorTarget is MarqueeWithShapeView.ShapeConfiguration
        // Only shape-capable configurations carry a shape index; for these the activity records it
        // and shows its dialog on the UI thread.
        if (shapeOpt) {
            activity.shapeIndex = colorGroup!!.shapeIndex
            activity.runOnUiThread { activity.showDialog() }
            // Shape index 0 means no shape drawable; any other index picks an icon from
            // ELAdapter.selectedIconRes.
            val shapeDrawable = if (colorGroup!!.shapeIndex == 0) null else ContextCompat.getDrawable(activity.applicationContext, ELAdapter.selectedIconRes[colorGroup!!.shapeIndex])
            (colorTarget as MarqueeWithShapeView.ShapeConfiguration).setShapeDrawable(shapeDrawable)
        }

        activity.binding.edgeLighting.setMarqueeCircleViewConfiguration(colorTarget)
        // Each bar reports its changes back to the activity.
        activity.binding.sbSpeed.setOnProgressSelectListener(activity)
        activity.binding.sbWidth.setOnProgressSelectListener(activity)
        activity.binding.sbBottomScreen.setOnProgressSelectListener(activity)
        activity.binding.sbTopScreen.setOnProgressSelectListener(activity)
        activity.binding.sbTopWidth.setOnProgressSelectListener(activity)
        activity.binding.sbBottomWidth.setOnProgressSelectListener(activity)
        activity.binding.sbHeight.setOnProgressSelectListener(activity)
        activity.binding.sbTopRadius.setOnProgressSelectListener(activity)
        activity.binding.sbBottomRadius.setOnProgressSelectListener(activity)
        activity.binding.sbWaterBottomRadius.setOnProgressSelectListener(activity)
        activity.binding.sbWaterHeight.setOnProgressSelectListener(activity)
        activity.binding.sbWaterTopRadius.setOnProgressSelectListener(activity)
        activity.binding.sbWaterTopWidth.setOnProgressSelectListener(activity)
        activity.binding.sbHoleHeight.setOnProgressSelectListener(activity)
        activity.binding.sbHoleWidth.setOnProgressSelectListener(activity)
        activity.binding.sbSize.setOnProgressSelectListener(activity)
        // Each stored value is divided by that bar's step and truncated: a speed of 30 with a step
        // of 5 gives progress 6.
        activity.binding.sbSpeed.progress = (EdgeSettings.borderSpeed / activity.speedStep).toInt()
        // hasShapeIcon is read after the new configuration is set on the view. With a shape, the
        // width comes from the ShapeBorderWidth preference, which defaults to twice the default
        // border width. Without one, it is the plain border width. The width start is subtracted
        // first: width 12, start 2 and step 2 give progress 5.
        activity.binding.sbWidth.progress = (((if ((activity.binding.edgeLighting.hasShapeIcon)) EdgeSettings.getPreference(EdgeSettingKey.ShapeBorderWidth, ColorPalette.defaultBorderWidth * 2) as Float else EdgeSettings.borderWidth) - activity.widthProgressStart) / activity.widthStep).toInt()
        activity.binding.sbBottomScreen.progress = ((EdgeSettings.getPreference(EdgeSettingKey.ScreenBottomRadius, ColorPalette.defaultScreenBottomRadius) as Float) / activity.bottomRadiusStep).toInt()
        activity.binding.sbTopScreen.progress = ((EdgeSettings.getPreference(EdgeSettingKey.ScreenTopRadius, ColorPalette.defaultScreenTopRadius) as Float) / activity.topRadiusStep).toInt()
        activity.binding.sbHoleWidth.progress = (EdgeSettings.holeWidth / activity.holeWidthStep).toInt()
        activity.binding.sbHoleHeight.progress = (EdgeSettings.holeHeight / activity.holeStep()).toInt()
        activity.binding.sbSize.progress = (EdgeSettings.holeSize / activity.holeStep()).toInt()

        val colors = colorGroup.colorGroup
        val list = colorsAdapter.colors
        // Clearing first drops the previous group's colors. Inserting the placeholder at index 0
        // keeps the "add" entry ahead of the group's colors. A three-color group ends as four
        // items.
        list.clear()
        list.addAll(colors.asList())
        list.add(0, colorsAdapter.placeholderColor)
        colorsAdapter.notifyDataSetChanged()
    }
    
    
}
