/*
 * Replaces the color at the position fixed at construction, then has the activity reapply its
 * border colors.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

class ColorChangeListener(private val adapter: ColorsAdapter, private val position: Int, private val activity: EditEdgeLightingActi) : (Int) -> Unit{
    override fun invoke(color: Int) {
        adapter.setColorAt(position, color)
        EditEdgeLightingActi.applyBorderColors(activity)
    }

}
