package app.ui2

import android.content.Context
import pager.PageChangeListener

class TabIndicatorView(context: Context) : PageChangeListener(context) {
    var currentPosition = 0

    /**
     * Stores the position first, then redraws the indicator with zero offset.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        updateIndicator(position, 0f)
    }
}
