/*
 * Turns a color group into a marquee configuration. It creates an empty shape configuration and
 * fills it through BuildMarqueeConfig via the repository. On success the callback receives the
 * result; on error, MarqueeConfigCallback passes it the same partly filled configuration.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView.MarqueeCircleViewConfiguration
import com.base.edgelightinglibrary.view.MarqueeWithShapeView

class ColorGroupToMarqueeConfig(private val callback: (MarqueeCircleViewConfiguration) -> Unit) :
    (ELColorGroup) -> Unit {
    override fun invoke(colorGroup: ELColorGroup) {
        val config = MarqueeWithShapeView.ShapeConfiguration()
        ColorGroupRepository.subscribeAndObserve(
            BuildMarqueeConfig(config, colorGroup),
            callback,
            MarqueeConfigCallback(callback, config)
        )
    }

}
