/*
 * Groups rendering state into separate maps, one per value type, so one key can hold a bitmap, a
 * string, a layout and a drawer at once. The final fields are never replaced; only their contents
 * change.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextPaint;

import function.BinaryFunction;
import function.QuadFunction;

import java.util.HashMap;

/**
 * Набор значений для отрисовки, хранимых по строковым ключам.
 */
public final class RenderCaches {

    public final HashMap<String, Boolean> flags = new HashMap<>();

    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final HashMap<String, String> strings = new HashMap<>();

    public final HashMap<String, TextPaint> textPaints = new HashMap<>();
    public final HashMap<String, StaticLayout> staticLayouts = new HashMap<>();
    public final HashMap<String, BoringLayout> boringLayouts = new HashMap<>();

    /**
     * Each drawer takes a Canvas and an Integer and returns a Boolean.
     */
    public final HashMap<String, BinaryFunction<Canvas, Integer, Boolean>> drawers = new HashMap<>();
    public final HashMap<String, int[]> intArrays = new HashMap<>();

    public final HashMap<String, ElementCallback> elementCallbacks = new HashMap<>();

    /**
     * Like drawers, but each takes a Canvas and three Integers.
     */
    public final HashMap<String, QuadFunction<Canvas, Integer, Integer, Integer, Boolean>> flaggedDrawers = new HashMap<>();

    /**
     * Starts as false until a caller sets it.
     */
    public boolean cacheEnabled;
}
