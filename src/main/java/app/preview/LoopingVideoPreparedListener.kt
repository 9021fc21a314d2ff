/*
 * Once the video is prepared, turns on looping, asks for video scaling mode 2 and starts playback,
 * unless the preview activity is already gone.
 */
package app.preview

import android.media.MediaPlayer
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity

class LoopingVideoPreparedListener(val activity: PreviewELActivity): MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        if (activity.isActivityGone) {
            return
        }
        if (mediaPlayer != null) {
            mediaPlayer.isLooping = true
        }
        if (mediaPlayer != null) {
            // A failure while setting the scaling mode is only printed, so playback still loops
            // and starts.
            try {
                mediaPlayer.setVideoScalingMode(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.start()
        }
    }
}
