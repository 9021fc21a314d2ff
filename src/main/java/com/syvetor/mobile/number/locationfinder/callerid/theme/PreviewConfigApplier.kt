/*
 * Applies a color group to a preview configuration. It sets the group's transition and, for
 * shape-capable configurations, a shape drawable, then hands the configuration to the preview
 * view. Unlike the editor's applier, it touches no seek bars or palette.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import androidx.core.content.ContextCompat
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.base.edgelightinglibrary.view.MarqueeWithShapeView

class PreviewConfigApplier(private val colorGroup: ELColorGroup, private val activity: PreviewELActivity) : (MarqueeCircleView.MarqueeCircleViewConfiguration) -> Unit{
    override fun invoke(config: MarqueeCircleView.MarqueeCircleViewConfiguration) {
        config.colorGroupTransition = colorGroup.colorGroupTransition

        if (config is MarqueeWithShapeView.ShapeConfiguration) {
            // Index 0 clears the shape; any other index looks up an icon resource by that index.
            val shapeDrawable =
                if (colorGroup.shapeIndex == 0) null else ContextCompat.getDrawable(
                    activity.applicationContext,
                    ELAdapter.selectedIconRes[colorGroup.shapeIndex]
                )
            
            config.setShapeDrawable(shapeDrawable)
        }
        
        activity.binding.edgeLighting.setMarqueeCircleViewConfiguration(config)
    }
}
