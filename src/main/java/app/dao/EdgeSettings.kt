package app.dao

import app.handler.PreferencesProvider
import com.base.edgelightinglibrary.view.MarqueeCircleView

@Suppress("UNCHECKED_CAST")
object EdgeSettings {

    fun getPreference(
        key: EdgeSettingKey,
        defValue: Any
    ): Any {
        // Reads from the "BasicSp" file, while EdgeSettingsWriter writes to the package-name file,
        // so written values show here only if both names resolve to the same store.
        val sp =
            PreferencesProvider.getPreferences(
                EdgeLightingRegistry.instance.context,
                "BasicSp"
            )
        // The default's type picks the getter, so a default of the wrong type makes the stored
        // value unreadable; unsupported types yield a bare Any.
        return when (defValue) {
            is Int -> sp.getInt(key.name, defValue)
            is Float -> sp.getFloat(key.name, defValue)
            is Boolean -> sp.getBoolean(key.name, defValue)
            is Long -> sp.getLong(key.name, defValue)
            else -> Any()
        }
    }


    val borderWidth: Float
        get() = getPreference(EdgeSettingKey.BorderWidth, UpgradeContext.defaultBorderWidth) as Float

    val borderSpeed: Float
        get() = getPreference(EdgeSettingKey.BorderSpeed, UpgradeContext.defaultBorderSpeed) as Float

    val holeCenterX: Float
        get() = getPreference(EdgeSettingKey.HoleCenterX, UpgradeContext.defaultHoleCenterX) as Float

    val holeCenterY: Float
        get() = getPreference(EdgeSettingKey.HoleCenterY, UpgradeContext.defaultHoleCenterY) as Float

    val holeHeight: Float
        get() = getPreference(EdgeSettingKey.HoleHeight, UpgradeContext.defaultHoleHeight) as Float

    val holeSize: Float
        get() = getPreference(EdgeSettingKey.HoleSize, UpgradeContext.defaultHoleSize) as Float

    val holeWidth: Float
        get() = getPreference(EdgeSettingKey.HoleWidth, UpgradeContext.defaultHoleWidth) as Float

    val screenShape: MarqueeCircleView.Shape
        get() {
            val shapeInt =
                getPreference(
                    EdgeSettingKey.ScreenShape,
                    UpgradeContext.defaultScreenShape.value
                ) as Int
            // Stored ints map to shapes; any unlisted value, including a missing key's default,
            // falls back to Default.
            return when (shapeInt) {
                1 -> MarqueeCircleView.Shape.WaterDrop
                2 -> MarqueeCircleView.Shape.HoleCircle
                3 -> MarqueeCircleView.Shape.HoleCapsule
                4 -> MarqueeCircleView.Shape.Notch
                else -> MarqueeCircleView.Shape.Default
            }
        }


    val borderColorGroupId: Long
        get() = getPreference(EdgeSettingKey.BorderColorGroupId, -1L) as Long


    val isClockwise: Boolean
        get() = getPreference(EdgeSettingKey.IsClockwise, true) as Boolean


}
