/*
 * Line pager indicator that records the selected page and redraws itself snapped to that page with
 * zero scroll offset.
 */
package app.ui2

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabIndicatorView(context: Context) : LinePagerIndicator(context) {
    var currentPosition = 0

    override fun onPageSelected(position: Int) {
        currentPosition = position
        onPageScrolled(position, 0f, 0)
    }
}
