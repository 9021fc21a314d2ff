// Replacement for speedviewlib's com.github.anastr.speedviewlib.ImageSpeedometer (speedviewlib is
// not served): a gauge from 0 to 100 over 135..405 degrees whose needle (an Indicator) moves to a
// speed with an animation. It draws a plain track arc, the arc up to the current speed, and the needle.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.indicators.Indicator;

/**
 * Unlike speedviewlib's ImageSpeedometer, which paints its set image drawable behind the needle,
 * this stub draws a grey track arc and a green arc up to the current speed. Its 0..100 range and
 * its degrees stay fixed with no setters, and speedTo takes an int where the library takes a
 * float.
 */
public class ImageSpeedometer extends View {
    private static final float MAX_SPEED = 100f;
    private static final float START_DEGREE = 135f;
    private static final float END_DEGREE = 405f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private Indicator indicator;
    private ValueAnimator animator;
    private float speed;
    private float currentSpeed;

    public ImageSpeedometer(Context context) {
        this(context, null);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        speedPaint.set(trackPaint);
        speedPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /** Moves the needle to speed (clamped to 0..100) over moveDuration milliseconds. */
    public void speedTo(int speed, long moveDuration) {
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentSpeed, this.speed);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(a -> {
            currentSpeed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The speed the needle is heading to. */
    public float getSpeed() {
        return speed;
    }

    /** The speed the needle shows now. */
    public float getCurrentSpeed() {
        return currentSpeed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(250 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        arc.set(inset, inset, size - inset, size - inset);
        float sweep = END_DEGREE - START_DEGREE;
        canvas.drawArc(arc, START_DEGREE, sweep, false, trackPaint);
        canvas.drawArc(arc, START_DEGREE, sweep * currentSpeed / MAX_SPEED, false, speedPaint);
        if (indicator != null) {
            indicator.draw(canvas, size / 2f, size / 2f, START_DEGREE + sweep * currentSpeed / MAX_SPEED);
        }
    }
}
