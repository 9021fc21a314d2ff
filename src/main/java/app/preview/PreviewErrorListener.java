package app.preview;

import android.media.MediaPlayer;

import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity;

import reflect.KPropertyRef;

public final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        KPropertyRef<Object>[] properties = PreviewELActivity.properties;
        return true;
    }
}
