/*
 * Renaming a constant changes its key, so a setting saved under the old name is no longer found;
 * the enum declares no fields or methods.
 */
package app.dao

/**
 * Keys of the edge-lighting settings; each key's name is its preference key.
 */
enum class EdgeSettingKey {
    BorderColorGroupId, BorderSpeed, BorderWidth, ShapeBorderWidth, IsClockwise, ScreenShape, ScreenShapeHole,
    ScreenTopRadius, ScreenBottomRadius, HoleCenterX, HoleCenterY, HoleCenterX2, HoleCenterY2, HoleHeight, HoleWidth,
    HoleSize, WidthWaterDrop, HeightWaterDrop, TopRadiusWaterDrop, BottomRadiusWaterDrop, WidthWaterDropAndNotch,
    HeightWaterDropAndNotch, TopRadiusWaterDropAndNotch, BottomRadiusWaterDropAndNotch, NotchBottomWidth
}
