/*
 * Reads edge-lighting settings through typed properties, each doing a fresh preferences read on
 * every access. getPreference picks the typed getter from the runtime type of the default, so each
 * property's default decides how its key is read, and the property's cast must match that type.
 * screenShape maps stored integer codes to enum values, falling back to Full for any code it does
 * not list.
 */
package app.dao

import app.handler.PreferencesProvider
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.base.edgelightinglibrary.view.MarqueeCircleView

@Suppress("UNCHECKED_CAST")
object EdgeSettings {

    fun getPreference(
        key: EdgeSettingKey,
        defValue: Any
    ): Any {
        // Reads the "BasicSp" file, the one EdgeSettingsWriter writes.
        val sp =
            PreferencesProvider.getPreferences(
                EdgeLightingRegistry.instance.context,
                "BasicSp"
            )
        // Dispatch follows defValue, not the stored value: a key stored as Long but read with an
        // Int default makes SharedPreferences throw ClassCastException. Any other default type
        // returns a plain Any(), which then fails the property's cast.
        return when (defValue) {
            is Int -> sp.getInt(key.name, defValue)
            is Float -> sp.getFloat(key.name, defValue)
            is Boolean -> sp.getBoolean(key.name, defValue)
            is Long -> sp.getLong(key.name, defValue)
            else -> Any()
        }
    }


    /**
     * The ColorPalette defaults must be Float, or getPreference returns Any() and the as Float
     * cast throws.
     */
    val borderWidth: Float
        get() = getPreference(EdgeSettingKey.BorderWidth, ColorPalette.defaultBorderWidth) as Float

    val borderSpeed: Float
        get() = getPreference(EdgeSettingKey.BorderSpeed, ColorPalette.defaultBorderSpeed) as Float

    val holeCenterX: Float
        get() = getPreference(EdgeSettingKey.HoleCenterX, ColorPalette.defaultHoleCenterX) as Float

    val holeCenterY: Float
        get() = getPreference(EdgeSettingKey.HoleCenterY, ColorPalette.defaultHoleCenterY) as Float

    val holeHeight: Float
        get() = getPreference(EdgeSettingKey.HoleHeight, ColorPalette.defaultHoleHeight) as Float

    val holeSize: Float
        get() = getPreference(EdgeSettingKey.HoleSize, ColorPalette.defaultHoleSize) as Float

    val holeWidth: Float
        get() = getPreference(EdgeSettingKey.HoleWidth, ColorPalette.defaultHoleWidth) as Float

    val screenShape: MarqueeCircleView.ScreenShape
        get() {
            val shapeInt =
                getPreference(
                    EdgeSettingKey.ScreenShape,
                    ColorPalette.defaultScreenShape.code
                ) as Int
            // Example: stored 3 gives HoleCapsule; 0, 5 or any unlisted code gives Full.
            return when (shapeInt) {
                1 -> MarqueeCircleView.ScreenShape.WaterDrop
                2 -> MarqueeCircleView.ScreenShape.HoleCircle
                3 -> MarqueeCircleView.ScreenShape.HoleCapsule
                4 -> MarqueeCircleView.ScreenShape.Notch
                else -> MarqueeCircleView.ScreenShape.Full
            }
        }


    /**
     * -1L is returned when unset; as a Long default it routes to getLong, so the id must be stored
     * as Long, as setBorderColorGroupId does.
     */
    val borderColorGroupId: Long
        get() = getPreference(EdgeSettingKey.BorderColorGroupId, -1L) as Long


    /**
     * An unwritten key reads as clockwise.
     */
    val isClockwise: Boolean
        get() = getPreference(EdgeSettingKey.IsClockwise, true) as Boolean


}
