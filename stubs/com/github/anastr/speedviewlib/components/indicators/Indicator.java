// Replacement for speedviewlib's com.github.anastr.speedviewlib.components.indicators.Indicator
// (speedviewlib is not served): the needle a gauge draws at its current speed.
package com.github.anastr.speedviewlib.components.indicators;

import android.graphics.Canvas;

public abstract class Indicator {
    /** Draws the needle around (cx, cy) pointing at degree (0 = right, clockwise). */
    public abstract void draw(Canvas canvas, float cx, float cy, float degree);
}
