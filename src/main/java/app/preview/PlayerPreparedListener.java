/*
 * Once a media player is prepared, sets it to loop, scales the video to fit with cropping, and
 * starts playback. Every source value follows these same three steps. A null player is skipped at
 * each step.
 */
package app.preview;

import android.media.MediaPlayer;


public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int source;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Order matters: looping and scaling are set before start, so the first play already loops
        // and fills the view.
        switch (source) {
            case 0: {
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                }
                
                if (mediaPlayer != null) {
                    // Any exception from setting the scaling mode is printed and swallowed, so
                    // playback still starts with the default scaling.
                    try {
                        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                // Checked again because each step guards null on its own.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                return;
            }
            default: {
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                }
                
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                return;
            }
        }
    }

    public PlayerPreparedListener(int source) {
        this.source = source;
    }
}
