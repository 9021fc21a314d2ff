package app.preview

import android.widget.RadioGroup
import app.dao.EdgeDefaults
import app.dao.EdgeSettingKey
import app.dao.EdgeSettings
import app.ext.gone
import app.ext.visible
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

/**
 * Switches the edge shape editor between full, hole, notch and water drop modes.
 */
class EdgeShapeRadioListener(private val activity: EditEdgeLightingActi) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Full screen, and any unknown id, keep the default shape.
        var shape = MarqueeCircleView.Shape.Default
        when (checkedId) {
            R.id.rb_full -> {
                activity.binding.groupHole.gone()
                activity.binding.groupNotch.gone()
                activity.binding.groupWater.gone()
            }
            R.id.rb_hole -> {
                activity.binding.groupHole.visible()
                activity.binding.groupNotch.gone()
                activity.binding.groupWater.gone()
                // Hole mode delegates to the hole shape handler with the chosen sub shape and
                // returns, skipping updateEdgeShape below.
                if (activity.binding.rbCircle.isChecked) {
                    activity.onHoleShapeChecked(R.id.rb_circle)
                } else {
                    activity.onHoleShapeChecked(R.id.rb_capsule)
                }
                return
            }
            R.id.rb_notch -> {
                shape = MarqueeCircleView.Shape.Notch
                activity.binding.groupHole.gone()
                activity.binding.groupNotch.visible()
                activity.binding.groupWater.gone()
                // The bottom width controls belong only to the notch, so water drop hides them
                // again.
                activity.binding.tvBottomWidth.visible()
                activity.binding.sbBottomWidth.visible()
                // Seek bars take a fraction of the maximum: a stored 60 with maximum 120 gives
                // 0.5.
                activity.binding.sbTopWidth.setProgress(
                    EdgeSettings.get(EdgeSettingKey.WidthWaterDropAndNotch, EdgeDefaults.widthWaterDropAndNotch).toFloat() / activity.maxNotchTopWidth.value.toFloat()
                )
                activity.binding.sbBottomWidth.setProgress(
                    EdgeSettings.get(EdgeSettingKey.NotchBottomWidth, EdgeDefaults.notchBottomWidth).toFloat() / activity.maxNotchBottomWidth.value.toFloat()
                )
                activity.binding.sbHeight.setProgress(
                    EdgeSettings.get(EdgeSettingKey.HeightWaterDropAndNotch, EdgeDefaults.heightWaterDropAndNotch).toFloat() / activity.maxHeight()
                )
                activity.binding.sbTopRadius.setProgress(
                    EdgeSettings.get(EdgeSettingKey.TopRadiusWaterDropAndNotch, EdgeDefaults.topRadiusWaterDropAndNotch).toFloat() / activity.maxTopRadius()
                )
                activity.binding.sbBottomRadius.setProgress(
                    EdgeSettings.get(EdgeSettingKey.BottomRadiusWaterDropAndNotch, EdgeDefaults.bottomRadiusWaterDropAndNotch).toFloat() / activity.maxBottomRadius()
                )
            }
            R.id.rb_water -> {
                shape = MarqueeCircleView.Shape.WaterDrop
                activity.binding.groupHole.gone()
                activity.binding.groupNotch.gone()
                activity.binding.groupWater.visible()
                activity.binding.tvBottomWidth.gone()
                activity.binding.sbBottomWidth.gone()
                activity.binding.sbWaterTopWidth.setProgress(
                    EdgeSettings.get(EdgeSettingKey.WidthWaterDrop, EdgeDefaults.widthWaterDrop).toFloat() / activity.maxWaterTopWidth.value.toFloat()
                )
                activity.binding.sbWaterTopRadius.setProgress(
                    EdgeSettings.get(EdgeSettingKey.TopRadiusWaterDrop, EdgeDefaults.topRadiusWaterDrop).toFloat() / activity.maxTopRadius()
                )
                activity.binding.sbWaterHeight.setProgress(
                    EdgeSettings.get(EdgeSettingKey.HeightWaterDrop, EdgeDefaults.heightWaterDrop).toFloat() / activity.maxHeight()
                )
                activity.binding.sbWaterBottomRadius.setProgress(
                    EdgeSettings.get(EdgeSettingKey.BottomRadiusWaterDrop, EdgeDefaults.bottomRadiusWaterDrop).toFloat() / activity.maxBottomRadius()
                )
            }
        }
        // Applied after the seek bars are filled with the stored values.
        activity.updateEdgeShape(shape)
    }

}
