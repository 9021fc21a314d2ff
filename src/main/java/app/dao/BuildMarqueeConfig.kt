/*
 * Fills a marquee shape configuration from the stored edge-lighting settings and a chosen color
 * group, then emits it through a Single emitter. It is the emitter body that
 * ColorGroupToMarqueeConfig passes to ColorGroupRepository.subscribeAndObserve. It writes into the
 * configuration object it was given and does not create a new one. MarqueeConfigCallback holds
 * that same object, so if an error is reported partway, the fields already set remain visible
 * there. The screen shape is read first, because the later branches depend on it.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView.MarqueeCircleViewConfiguration
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import io.reactivex.rxjava3.core.SingleEmitter

class BuildMarqueeConfig(
    private val config: MarqueeWithShapeView.ShapeConfiguration,
    private val colorGroup: ELColorGroup
) : (SingleEmitter<MarqueeCircleViewConfiguration>) -> Unit {
    override fun invoke(emitter: SingleEmitter<MarqueeCircleViewConfiguration>) {
        config.colorGroupTransition = colorGroup.colorGroupTransition
        config.shape = EdgeSettings.screenShape
        config.borderWidth = EdgeSettings.borderWidth
        config.borderSpeed = EdgeSettings.borderSpeed
        // Each stored preference is cast to Number before toFloat, so a stored Int and a stored
        // Float both work. A value of any other type throws ClassCastException here, before
        // emission.
        config.screenTopRadius =
            (EdgeSettings.getPreference(EdgeSettingKey.ScreenTopRadius,
                ColorPalette.defaultScreenTopRadius) as Number).toFloat()
        config.screenBottomRadius =
            (EdgeSettings.getPreference(EdgeSettingKey.ScreenBottomRadius,
                ColorPalette.defaultScreenBottomRadius) as Number).toFloat()

        // WaterDrop reads its own width, height and radius keys. Every other shape reads the
        // WaterDropAndNotch keys and also sets notchBottomWidth. For WaterDrop, notchBottomWidth
        // keeps whatever value the object already held.
        if (config.shape == MarqueeCircleView.ScreenShape.WaterDrop) {
            config.width =
                (EdgeSettings.getPreference(EdgeSettingKey.WidthWaterDrop,
                    ColorPalette.defaultWidthWaterDrop) as Number).toFloat()
            config.height =
                (EdgeSettings.getPreference(EdgeSettingKey.HeightWaterDrop,
                    ColorPalette.defaultHeightWaterDrop) as Number).toFloat()
            config.topRadius =
                (EdgeSettings.getPreference(EdgeSettingKey.TopRadiusWaterDrop,
                    ColorPalette.defaultTopRadiusWaterDrop) as Number).toFloat()
            config.bottomRadius =
                (EdgeSettings.getPreference(EdgeSettingKey.BottomRadiusWaterDrop,
                    ColorPalette.defaultBottomRadiusWaterDrop) as Number).toFloat()
        } else {
            config.width =
                (EdgeSettings.getPreference(EdgeSettingKey.WidthWaterDropAndNotch,
                    ColorPalette.defaultWidthWaterDropAndNotch) as Number).toFloat()
            config.height =
                (EdgeSettings.getPreference(EdgeSettingKey.HeightWaterDropAndNotch,
                    ColorPalette.defaultHeightWaterDropAndNotch) as Number).toFloat()
            config.topRadius =
                (EdgeSettings.getPreference(EdgeSettingKey.TopRadiusWaterDropAndNotch,
                    ColorPalette.defaultTopRadiusWaterDropAndNotch) as Number).toFloat()
            config.bottomRadius =
                (EdgeSettings.getPreference(EdgeSettingKey.BottomRadiusWaterDropAndNotch,
                    ColorPalette.defaultBottomRadiusWaterDropAndNotch) as Number).toFloat()
            config.notchBottomWidth =
                (EdgeSettings.getPreference(EdgeSettingKey.NotchBottomWidth,
                    ColorPalette.defaultNotchBottomWidth) as Number).toFloat()
        }
        // HoleCapsule uses the second set of hole-center keys and takes its size from holeHeight.
        // Other shapes use EdgeSettings' plain hole center and size. holeWidth is set for every
        // shape.
        if (config.shape == MarqueeCircleView.ScreenShape.HoleCapsule) {
            config.holeCenterX =
                (EdgeSettings.getPreference(EdgeSettingKey.HoleCenterX2,
                    ColorPalette.defaultHoleCenterX2) as Number).toFloat()
            config.holeCenterY =
                (EdgeSettings.getPreference(EdgeSettingKey.HoleCenterY2,
                    ColorPalette.defaultHoleCenterY2) as Number).toFloat()
            config.holeSize = EdgeSettings.holeHeight

        } else {
            config.holeCenterX = EdgeSettings.holeCenterX
            config.holeCenterY = EdgeSettings.holeCenterY
            config.holeSize = EdgeSettings.holeSize
        }
        config.holeWidth = EdgeSettings.holeWidth
        emitter.onSuccess(config)
    }
}
