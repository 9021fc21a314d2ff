/*
 * When an SVGA file finishes parsing, clears the preview's background image, shows the SVGA view,
 * hands it the parsed item and starts the animation, skipping this once the activity is gone; a
 * parse error does nothing.
 */
package app.preview

import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class VideoItemCallback(val activity: PreviewELActivity): SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (activity.isActivityGone) {
            return
        }
        activity.binding.ivBg.setImageResource(0)
        activity.binding.svgaIv.visibility = View.VISIBLE
        activity.binding.svgaIv.setVideoItem(videoItem)
        activity.binding.svgaIv.startAnimation()
    }

    override fun onError() {
        if (activity.isActivityGone) {
            return
        }
    }
}
