// Stand-in for SVGAPlayer-Android's SVGAParser (a renderer, not served): reads the whole animation
// file into an SVGAVideoEntity and reports it on the main thread; an empty or unreadable stream is
// an error. No frames are decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser shared = new SVGAParser();
    private Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        SVGAVideoEntity entity = null;
        // Reads the stream on the caller's thread, unlike SVGAPlayer, which parses on a worker.
        // Since nothing is parsed, any non-empty bytes succeed, even ones that are not a valid
        // animation.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            if (out.size() > 0) {
                entity = new SVGAVideoEntity(cacheKey, out.toByteArray());
            }
        } catch (IOException ignored) {
        } finally {
            if (closeInputStream) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        final SVGAVideoEntity result = entity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }
}
