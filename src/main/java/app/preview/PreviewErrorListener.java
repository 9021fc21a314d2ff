/*
 * Error listener that always returns true, so the player treats errors as handled and does not
 * call its completion listener.
 */
package app.preview;

import android.media.MediaPlayer;


public final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
