package app.preview

import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import render.i_2
import render.s_2

class VideoItemCallback(val activity: PreviewELActivity): i_2.c_2 {

    override fun b(videoItem: s_2) {
        if (activity.isActivityGone) {
            return
        }
        activity.binding.ivBg.setImageResource(0)
        activity.binding.svgaIv.visibility = View.VISIBLE
        activity.binding.svgaIv.setVideoItem(videoItem)
        activity.binding.svgaIv.e()
    }

    override fun a() {
        if (activity.isActivityGone) {
            return
        }
    }
}
