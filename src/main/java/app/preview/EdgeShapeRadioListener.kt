/*
 * Reacts to the screen-shape radio group of EditEdgeLightingActi. Each checked id shows its own
 * settings group (none for full), hides the others, fills that group's seek bars from stored
 * EdgeSettings values, and then calls applyScreenShape with the matching
 * MarqueeCircleView.ScreenShape. Every stored value falls back to a ColorPalette default and is
 * divided by a scale the activity supplies, such as topWidthMax or heightValue(), before it
 * reaches setProgress. The hole option is the exception: it defers to onHoleSettingChecked and
 * returns before applyScreenShape.
 */
package app.preview

import android.widget.RadioGroup
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.EdgeSettingKey
import app.dao.EdgeSettings
import app.ui.setVisible
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class EdgeShapeRadioListener(private val activity: EditEdgeLightingActi) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Full stays for rb_full and for any id the when does not list.
        var shape = MarqueeCircleView.ScreenShape.Full
        when (checkedId) {
            R.id.rb_full -> {
                // Full needs no extra controls, so all three groups are hidden.
                activity.binding.groupHole.setVisible(false)
                activity.binding.groupNotch.setVisible(false)
                activity.binding.groupWater.setVisible(false)
            }
            R.id.rb_hole -> {
                activity.binding.groupHole.setVisible(true)
                activity.binding.groupNotch.setVisible(false)
                activity.binding.groupWater.setVisible(false)
                // The hole sub-shape comes from rb_circle; if that button is not checked, capsule
                // is passed instead.
                if (activity.binding.rbCircle.isChecked) {
                    activity.onHoleSettingChecked(R.id.rb_circle)
                } else {
                    activity.onHoleSettingChecked(R.id.rb_capsule)
                }
                // Returns early, so this branch never reaches applyScreenShape; only
                // onHoleSettingChecked runs for it.
                return
            }
            R.id.rb_notch -> {
                shape = MarqueeCircleView.ScreenShape.Notch
                activity.binding.groupHole.setVisible(false)
                activity.binding.groupNotch.setVisible(true)
                activity.binding.groupWater.setVisible(false)
                // The bottom-width row is shown only for notch; the water branch hides it.
                activity.binding.tvBottomWidth.setVisible(true)
                activity.binding.sbBottomWidth.setVisible(true)
                // Each as Float cast throws if the stored value is not a Float. Example: a stored
                // 60f with a topWidthMax of 120f gives progress 0.5.
                activity.binding.sbTopWidth.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.WidthWaterDropAndNotch, ColorPalette.defaultWidthWaterDropAndNotch) as Float) / activity.topWidthMax
                )
                activity.binding.sbBottomWidth.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.NotchBottomWidth, ColorPalette.defaultNotchBottomWidth) as Float) / activity.notchBottomWidthMax
                )
                activity.binding.sbHeight.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.HeightWaterDropAndNotch, ColorPalette.defaultHeightWaterDropAndNotch) as Float) / activity.heightValue()
                )
                activity.binding.sbTopRadius.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.TopRadiusWaterDropAndNotch, ColorPalette.defaultTopRadiusWaterDropAndNotch) as Float) / activity.topRadiusValue()
                )
                activity.binding.sbBottomRadius.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.BottomRadiusWaterDropAndNotch, ColorPalette.defaultBottomRadiusWaterDropAndNotch) as Float) / activity.bottomRadiusValue()
                )
            }
            R.id.rb_water -> {
                shape = MarqueeCircleView.ScreenShape.WaterDrop
                activity.binding.groupHole.setVisible(false)
                activity.binding.groupNotch.setVisible(false)
                activity.binding.groupWater.setVisible(true)
                activity.binding.tvBottomWidth.setVisible(false)
                activity.binding.sbBottomWidth.setVisible(false)
                // Water drop reads its own keys into its own sbWater bars, while its height and
                // radii use the same activity divisors as the notch.
                activity.binding.sbWaterTopWidth.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.WidthWaterDrop, ColorPalette.defaultWidthWaterDrop) as Float) / activity.waterTopWidthMax
                )
                activity.binding.sbWaterTopRadius.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.TopRadiusWaterDrop, ColorPalette.defaultTopRadiusWaterDrop) as Float) / activity.topRadiusValue()
                )
                activity.binding.sbWaterHeight.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.HeightWaterDrop, ColorPalette.defaultHeightWaterDrop) as Float) / activity.heightValue()
                )
                activity.binding.sbWaterBottomRadius.setProgress(
                    (EdgeSettings.getPreference(EdgeSettingKey.BottomRadiusWaterDrop, ColorPalette.defaultBottomRadiusWaterDrop) as Float) / activity.bottomRadiusValue()
                )
            }
        }
        // Runs for full, notch, water and unlisted ids alike.
        activity.applyScreenShape(shape)
    }

}
