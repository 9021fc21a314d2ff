package app.preview;

import android.media.MediaPlayer;

import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final int source;

    public PlayerErrorListener(int source) {
        this.source = source;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (source) {
            case 0: {
                int defaultType = LiveThemesAdapter.ViewHolder.defaultType;
                return true;
            }
            default: {
                int defaultStyle = InComingThemeView.DEFAULT_STYLE;
                return true;
            }
        }
    }
}
