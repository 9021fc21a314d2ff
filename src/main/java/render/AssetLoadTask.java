package render;

import android.content.Context;
import android.content.res.AssetManager;

import com.syvetor.mobile.number.locationfinder.callerid.util.GeneralUtils;

import java.io.InputStream;

public final class AssetLoadTask implements Runnable
{

    public final String assetName;

    public final SvgaLoader loader;
    public final SvgaLoader.SvgaListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            SvgaLoader loader = this.loader;
            Context context = loader.context;
            if (context != null) {
                AssetManager assetManager = context.getAssets();
                if (assetManager != null) {
                    String assetName = this.assetName;
                    // The stream is not closed here; it is handed on to loadFromStream.
                    InputStream open = assetManager.open(assetName);
                    if (open != null) {
                        String assetUri = "file:///assets/".concat(assetName);
                        loader.loadFromStream(open, GeneralUtils.buildKey(assetUri), listener, true);
                    }
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that run ends
            // here.
            throw sneakyThrow(th);
        }
    }

    public AssetLoadTask(SvgaLoader loader, String name, LoadListener svgaListener) {
        this.loader = loader;
        this.assetName = name;
        this.listener = svgaListener;
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре run()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
};
