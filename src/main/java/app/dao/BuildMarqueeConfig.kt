package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView.MarqueeCircleViewConfiguration
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Fills the given configuration in place from the stored edge settings, then emits that same
 * instance.
 */
class BuildMarqueeConfig(
    private val config: MarqueeWithShapeView.Configuration,
    private val colorGroup: ELColorGroup
) : (SingleEmitter<MarqueeCircleViewConfiguration>) -> Unit {
    override fun invoke(emitter: SingleEmitter<MarqueeCircleViewConfiguration>) {
        config.colorGroupTransition = colorGroup.colorGroupTransition
        config.shape = EdgeSettings.getScreenShape()
        config.borderWidth = EdgeSettings.getBorderWidth()
        config.borderSpeed = EdgeSettings.getBorderSpeed()
        // Stored values may be any numeric type, so they are cast to Number before toFloat; a
        // non-numeric stored value throws ClassCastException here, before anything is emitted.
        config.screenTopRadius =
            (EdgeSettings.readPreference(EdgeSettingKey.ScreenTopRadius,
                ColorPalette.defaultScreenTopRadius) as Number).toFloat()
        config.screenBottomRadius =
            (EdgeSettings.readPreference(EdgeSettingKey.ScreenBottomRadius,
                ColorPalette.defaultScreenBottomRadius) as Number).toFloat()

        // WaterDrop reads its own size keys; every other shape, HoleCapsule included, reads the
        // WaterDropAndNotch keys.
        if (config.shape == MarqueeCircleView.ShapeType.WaterDrop) {
            config.width =
                (EdgeSettings.readPreference(EdgeSettingKey.WidthWaterDrop,
                    ColorPalette.defaultWidthWaterDrop) as Number).toFloat()
            config.height =
                (EdgeSettings.readPreference(EdgeSettingKey.HeightWaterDrop,
                    ColorPalette.defaultHeightWaterDrop) as Number).toFloat()
            config.topRadius =
                (EdgeSettings.readPreference(EdgeSettingKey.TopRadiusWaterDrop,
                    ColorPalette.defaultTopRadiusWaterDrop) as Number).toFloat()
            config.bottomRadius =
                (EdgeSettings.readPreference(EdgeSettingKey.BottomRadiusWaterDrop,
                    ColorPalette.defaultBottomRadiusWaterDrop) as Number).toFloat()
        } else {
            config.width =
                (EdgeSettings.readPreference(EdgeSettingKey.WidthWaterDropAndNotch,
                    ColorPalette.defaultWidthWaterDropAndNotch) as Number).toFloat()
            config.height =
                (EdgeSettings.readPreference(EdgeSettingKey.HeightWaterDropAndNotch,
                    ColorPalette.defaultHeightWaterDropAndNotch) as Number).toFloat()
            config.topRadius =
                (EdgeSettings.readPreference(EdgeSettingKey.TopRadiusWaterDropAndNotch,
                    ColorPalette.defaultTopRadiusWaterDropAndNotch) as Number).toFloat()
            config.bottomRadius =
                (EdgeSettings.readPreference(EdgeSettingKey.BottomRadiusWaterDropAndNotch,
                    ColorPalette.defaultBottomRadiusWaterDropAndNotch) as Number).toFloat()
            // notchBottomWidth is written only here; for WaterDrop it keeps whatever value the
            // configuration already held.
            config.notchBottomWidth =
                (EdgeSettings.readPreference(EdgeSettingKey.NotchBottomWidth,
                    ColorPalette.defaultNotchBottomWidth) as Number).toFloat()
        }
        // HoleCapsule takes its centre from the second set of hole keys and its size from the hole
        // height, not the hole size.
        if (config.shape == MarqueeCircleView.ShapeType.HoleCapsule) {
            config.holeCenterX =
                (EdgeSettings.readPreference(EdgeSettingKey.HoleCenterX2,
                    ColorPalette.defaultHoleCenterX2) as Number).toFloat()
            config.holeCenterY =
                (EdgeSettings.readPreference(EdgeSettingKey.HoleCenterY2,
                    ColorPalette.defaultHoleCenterY2) as Number).toFloat()
            config.holeSize = EdgeSettings.getHoleHeight()

        } else {
            config.holeCenterX = EdgeSettings.getHoleCenterX()
            config.holeCenterY = EdgeSettings.getHoleCenterY()
            config.holeSize = EdgeSettings.getHoleSize()
        }
        // holeWidth is set the same way for every shape.
        config.holeWidth = EdgeSettings.getHoleWidth()
        // Emits the mutated object itself, so anyone holding config sees these values.
        emitter.onSuccess(config)
    }
}
