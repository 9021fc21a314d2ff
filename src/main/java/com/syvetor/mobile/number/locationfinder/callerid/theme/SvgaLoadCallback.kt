/*
 * Shows a parsed animation by making the view visible, giving it the video item and starting
 * playback. Parse errors are ignored, and any exception from these steps is caught and dropped.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback (private val svgaView: SVGAImageView):
    SVGAParser.ParseCompletion {
    override fun onError() {}
    
    override fun onComplete(videoItem: SVGAVideoEntity) {
        try {
                svgaView.visibility = View.VISIBLE
                svgaView.setVideoItem(videoItem)
                svgaView.startAnimation()
            } catch (e: Exception) {
            }
        }
    }
