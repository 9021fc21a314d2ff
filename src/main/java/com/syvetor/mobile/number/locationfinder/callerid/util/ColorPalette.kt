/*
 * Keeps the edge-lighting defaults in one process-wide object. The size values are converted from
 * dp once, when the object first loads, using the system display density. The colour list can be
 * replaced at start. defaultColorGroup encodes whatever colours are current when it is called.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import android.content.res.Resources
import android.graphics.Color
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView

/**
 * Edge-lighting defaults: the colour groups, the default geometry (pixels) and the flag the theme
 * lists wait on until the colour groups are ready.
 */
object ColorPalette {
    /**
     * Volatile, so a true written on one thread is seen by theme lists waiting on another.
     */
    @Volatile
    @JvmField
    var initialized = false

    @JvmStatic
    fun isInitialized() = initialized

    /**
     * Uses the system density, so no Context is needed. Example: at density 2.75, dp(4f) gives 11
     * pixels.
     */
    private fun dp(value: Float) = value * Resources.getSystem().displayMetrics.density

    /** The three default colours, read from R.color.edge_lighting_custom_default_1..3 at start. */
    @JvmField
    var colors: IntArray = intArrayOf(Color.parseColor("#FF4081"), Color.parseColor("#3F51B5"), Color.parseColor("#00E676"))

    @JvmField
    val gradientColors1 = intArrayOf(Color.parseColor("#FF1744"), Color.parseColor("#FF80AB"), Color.parseColor("#F50057"))

    @JvmField
    val gradientColors2 = intArrayOf(Color.parseColor("#2979FF"), Color.parseColor("#00E5FF"), Color.parseColor("#76FF03"), Color.parseColor("#FFEA00"))

    @JvmField
    val headShotNames = arrayOf("Anna", "Abbey", "Alice", "Cathy", "Doris", "Sameer", "Tony", "Julie")

    /** The group shown when no stored group can be loaded. */
    @JvmStatic
    fun defaultColorGroup() = ELColorGroup(0, "", ELColorGroup.ColorType.DefaultParams, ELColorGroup.getColorsStr(colors), 0, "Julie", 0)

    val defaultBorderWidth = dp(4f)
    val defaultBorderSpeed = 5f
    val defaultScreenShape = MarqueeCircleView.ScreenShape.Full
    val defaultScreenTopRadius = dp(24f)
    val defaultScreenBottomRadius = dp(24f)
    val defaultHoleCenterX = 0.5f
    val defaultHoleCenterY = 0.03f
    val defaultHoleCenterX2 = 0.5f
    val defaultHoleCenterY2 = 0.03f
    val defaultHoleHeight = dp(20f)
    val defaultHoleSize = dp(20f)
    val defaultHoleWidth = dp(36f)
    val defaultWidthWaterDrop = dp(24f)
    val defaultHeightWaterDrop = dp(16f)
    val defaultTopRadiusWaterDrop = dp(8f)
    val defaultBottomRadiusWaterDrop = dp(12f)
    val defaultWidthWaterDropAndNotch = dp(30f)
    val defaultHeightWaterDropAndNotch = dp(20f)
    val defaultTopRadiusWaterDropAndNotch = dp(8f)
    val defaultBottomRadiusWaterDropAndNotch = dp(10f)
    val defaultNotchBottomWidth = dp(24f)
}
