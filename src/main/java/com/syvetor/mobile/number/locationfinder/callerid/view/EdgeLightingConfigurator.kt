/*
 * Applies an edge-lighting colour group to a marquee configuration and hands the result to the
 * incoming theme view's edgeLighting widget. Used as a function value, it copies the group's
 * transition, adds a shape drawable only when the configuration supports shapes, then pushes the
 * configuration on.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view

import android.content.Context
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.syvetor.mobile.number.locationfinder.callerid.theme.ELAdapter

class EdgeLightingConfigurator(
    private val colorGroup: ELColorGroup,
    private val context: Context,
    private val view: InComingThemeView
) : (MarqueeCircleView.MarqueeCircleViewConfiguration) -> Unit {
    override fun invoke(configuration: MarqueeCircleView.MarqueeCircleViewConfiguration) {
        try {
            configuration.colorGroupTransition = colorGroup.colorGroupTransition
            // Only shape-aware configurations get a drawable; plain circle configurations keep
            // just the colour transition.
            if (configuration is MarqueeWithShapeView.ShapeConfiguration) {
                val shapeScene = colorGroup.shapeIndex
                // Shape index 0 means no shape drawable
                configuration.setShapeDrawable(
                    if (shapeScene == 0) null
                    else androidx.core.content.ContextCompat.getDrawable(context, ELAdapter.selectedIconRes[shapeScene])
                )
            }
            view.binding.edgeLighting.setMarqueeCircleViewConfiguration(configuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
