/*
 * Error handler that still hands its configuration to the callback. A failed build therefore
 * yields whatever fields were set before the failure, not nothing.
 */
package app.dao

import com.base.edgelightinglibrary.view.MarqueeCircleView.MarqueeCircleViewConfiguration
import com.base.edgelightinglibrary.view.MarqueeWithShapeView

class MarqueeConfigCallback(
    private val callback: (MarqueeCircleViewConfiguration) -> Unit,
    private val config: MarqueeWithShapeView.ShapeConfiguration
) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.invoke(config)
    }
}
