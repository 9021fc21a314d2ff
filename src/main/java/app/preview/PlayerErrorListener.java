/*
 * Media player error listener that returns true for every source value, so each error counts as
 * handled.
 */
package app.preview;

import android.media.MediaPlayer;


public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final int source;

    public PlayerErrorListener(int source) {
        this.source = source;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Both branches return true, so under the MediaPlayer contract the completion listener is
        // not called after an error.
        switch (source) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
