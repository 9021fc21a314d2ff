/*
 * Draws an animated edge-lighting border around the screen outline. updateLineMeasure builds the
 * outline into pathLine, updateHoleMeasure builds a separate ring around a camera hole into
 * pathHole, and onDraw rotates the sweep gradient that mPaint carries. Every geometry setter ends
 * in remeasure, which reapplies the stroke width and rebuilds both paths from mWidth and mHeight.
 * Because of this, the paths stay empty until onSizeChanged gives the view a size.
 * setMarqueeCircleViewConfiguration copies a whole configuration and then rebuilds the gradient
 * and the paths once.
 */
package com.base.edgelightinglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Edge lighting: a border around the screen outline (with an optional water-drop or notch cut at
 * the top, or a camera hole drawn as its own ring), painted with a sweep gradient of the border
 * colours that turns at the border speed. Subclasses draw pathLine and pathHole with mPaint.
 */
public class MarqueeCircleView extends View {

    /** Screen outline kinds; code is the value stored under EdgeSettingKey.ScreenShape. */
    public enum ScreenShape {
        /**
         * Each code is fixed per constant rather than taken from the ordinal, so a stored value
         * keeps pointing at the same shape even if the constants are reordered.
         */
        Full(0), WaterDrop(1), HoleCircle(2), HoleCapsule(3), Notch(4);

        public final int code;

        ScreenShape(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Everything the view draws, applied at once by setMarqueeCircleViewConfiguration. */
    public static class MarqueeCircleViewConfiguration {
        /**
         * An empty array leaves the view's current colours unchanged when the configuration is
         * applied.
         */
        public int[] colorGroupTransition = new int[0];
        public ScreenShape shape = ScreenShape.Full;
        public float borderWidth;
        public float borderSpeed;
        public float screenTopRadius;
        public float screenBottomRadius;
        /**
         * width, height, topRadius and bottomRadius describe the water-drop or notch cut-out, not
         * the view itself. holeSize becomes the hole height.
         */
        public float width;
        public float height;
        public float topRadius;
        public float bottomRadius;
        public float notchBottomWidth;
        /**
         * The hole centre is given as fractions of the view's width and height, not as pixels.
         */
        public float holeCenterX;
        public float holeCenterY;
        public float holeSize;
        public float holeWidth;
    }

    protected final Path pathLine = new Path();
    protected final Path pathHole = new Path();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected SweepGradient sweepGradient;
    /**
     * Stroke width in pixels. The outline and the hole ring are both offset by half of it.
     */
    protected float borderWidth = 12f;
    protected float posGap;
    protected float horizontalGap;
    protected float horizontalMinGap;
    protected float mWidth;
    protected float mHeight;
    /** Stamp spacing along the measured path, set by calculateGap. */
    protected float gap;

    /**
     * The first colour is repeated at the end, so the sweep has no visible seam where 360 degrees
     * meets 0.
     */
    private int[] borderColors = new int[]{0xFFFF4081, 0xFF3F51B5, 0xFF00E676, 0xFFFF4081};
    private float borderSpeed;
    private boolean clockwise = true;
    private float screenTopRadius;
    private float screenBottomRadius;
    private ScreenShape screenShape = ScreenShape.Full;
    /**
     * Defaults put the hole at the horizontal middle and 3% of the height down; on a view 2400 px
     * tall that is 72 px.
     */
    private float holeCenterX = 0.5f;
    private float holeCenterY = 0.03f;
    private float holeHeight;
    private float holeWidth;
    private float widthWaterDropAndNotch;
    private float heightWaterDropAndNotch;
    private float topRadiusWaterDropAndNotch;
    private float bottomRadiusWaterDropAndNotch;
    private float notchBottomWidth;
    /**
     * Current gradient rotation in degrees. The float modulo in onDraw keeps it strictly between
     * -360 and 360, and it goes negative when turning counter-clockwise.
     */
    private float angle;
    private final Matrix gradientMatrix = new Matrix();

    public MarqueeCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        // This first gradient is centred at 0,0 until onSizeChanged replaces it with one centred
        // on the view.
        sweepGradient = new SweepGradient(0f, 0f, borderColors, null);
        mPaint.setShader(sweepGradient);
    }

    /** Builds the gradient of the border colours around the view's centre. */
    public SweepGradient createSweepGradient() {
        // The centre comes from mWidth and mHeight, so a call made before the first size change
        // centres the gradient at 0,0. A new gradient also starts unrotated, and onDraw reapplies
        // the rotation only while borderSpeed is positive.
        sweepGradient = new SweepGradient(mWidth / 2f, mHeight / 2f, borderColors, null);
        mPaint.setShader(sweepGradient);
        return sweepGradient;
    }

    /** Rebuilds the hole ring (HoleCircle/HoleCapsule only; empty otherwise). */
    public void updateHoleMeasure() {
        pathHole.reset();
        // With no size yet the path is left empty; onSizeChanged rebuilds it later.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        float cx = holeCenterX * mWidth;
        float cy = holeCenterY * mHeight;
        if (screenShape == ScreenShape.HoleCircle) {
            // The radius grows by half the stroke so the stroke's inner edge meets the hole. With
            // holeHeight 40 and borderWidth 12, the radius is 26 and the stroke spans 20 to 32
            // from the centre.
            pathHole.addCircle(cx, cy, holeHeight / 2f + borderWidth / 2f, Path.Direction.CW);
        } else if (screenShape == ScreenShape.HoleCapsule) {
            float halfW = holeWidth / 2f + borderWidth / 2f;
            float halfH = holeHeight / 2f + borderWidth / 2f;
            RectF rect = new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            // A corner radius of half the height gives fully rounded capsule ends.
            pathHole.addRoundRect(rect, halfH, halfH, Path.Direction.CW);
        }
    }

    /** Rebuilds the screen outline, with the water drop or notch cut into the top edge. */
    public void updateLineMeasure() {
        pathLine.reset();
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        // The inset keeps the whole stroke inside the view. With borderWidth 12 on a view 1080
        // wide, left is 6 and right is 1074.
        float inset = borderWidth / 2f;
        float left = inset, top = inset, right = mWidth - inset, bottom = mHeight - inset;
        // Radii are capped at half the shorter inner side, so opposite corners never overlap. An
        // inner box of 1068x2388 caps both radii at 534.
        float tr = Math.min(screenTopRadius, Math.min(right - left, bottom - top) / 2f);
        float br = Math.min(screenBottomRadius, Math.min(right - left, bottom - top) / 2f);
        float cx = mWidth / 2f;
        // The path starts just after the top-left corner, runs clockwise, and ends by drawing that
        // corner.
        pathLine.moveTo(left + tr, top);
        if (screenShape == ScreenShape.WaterDrop || screenShape == ScreenShape.Notch) {
            float halfTop = widthWaterDropAndNotch / 2f;
            float depth = top + heightWaterDropAndNotch;
            float topR = topRadiusWaterDropAndNotch;
            // The shoulder is where the curves at the top of the cut end; it is never deeper than
            // the cut itself.
            float shoulder = top + Math.min(topR, heightWaterDropAndNotch);
            // Each side of the cut starts topR outside its top width, so a larger
            // topRadiusWaterDropAndNotch widens the opening along the edge.
            pathLine.lineTo(cx - halfTop - topR, top);
            pathLine.quadTo(cx - halfTop, top, cx - halfTop, shoulder);
            if (screenShape == ScreenShape.Notch) {
                float halfBottom = notchBottomWidth / 2f;
                // The bottom corner radius is capped at half the bottom width so the two corners
                // cannot cross.
                float br2 = Math.min(bottomRadiusWaterDropAndNotch, halfBottom);
                pathLine.lineTo(cx - halfBottom, depth - br2);
                pathLine.quadTo(cx - halfBottom, depth, cx - halfBottom + br2, depth);
                pathLine.lineTo(cx + halfBottom - br2, depth);
                pathLine.quadTo(cx + halfBottom, depth, cx + halfBottom, depth - br2);
            } else {
                // For a water drop, two quadratic curves meet at the lowest point, directly under
                // the centre and depth below the top edge.
                pathLine.quadTo(cx - halfTop, depth, cx, depth);
                pathLine.quadTo(cx + halfTop, depth, cx + halfTop, shoulder);
            }
            // For a notch, this climbs the right wall back up to the shoulder. After a water drop
            // the path is already at this point.
            pathLine.lineTo(cx + halfTop, shoulder);
            pathLine.quadTo(cx + halfTop, top, cx + halfTop + topR, top);
        }
        pathLine.lineTo(right - tr, top);
        // Each quadTo uses the corner point as its control point, which rounds the corner with
        // radius tr or br.
        pathLine.quadTo(right, top, right, top + tr);
        pathLine.lineTo(right, bottom - br);
        pathLine.quadTo(right, bottom, right - br, bottom);
        pathLine.lineTo(left + br, bottom);
        pathLine.quadTo(left, bottom, left, bottom - br);
        pathLine.lineTo(left, top + tr);
        pathLine.quadTo(left, top, left + tr, top);
        pathLine.close();
    }

    /**
     * Spaces stamps evenly along a path of the given length: at least gapMin apart, a whole number
     * of them fitting the length.
     */
    public void calculateGap(float length, float posGap, float gapHorizontal, float gapMin) {
        // The step is the largest of the three spacings and never below 1 px. With length 1000 and
        // step 30, count is 33 and gap is about 30.3, so the stamps divide the length exactly.
        // When length is shorter than one step, count stays at 1 and gap equals the length.
        float step = Math.max(Math.max(posGap, gapHorizontal), Math.max(gapMin, 1f));
        int count = Math.max(1, (int) (length / step));
        gap = length / count;
    }

    /**
     * Common end of every geometry setter: applies the stroke to the paint, rebuilds both paths
     * and requests a redraw.
     */
    private void remeasure() {
        mPaint.setStrokeWidth(borderWidth);
        updateLineMeasure();
        updateHoleMeasure();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // The gradient is rebuilt around the new centre before the paths are measured against the
        // new size.
        createSweepGradient();
        remeasure();
    }

    /** Turns the gradient by the border speed each frame, in the chosen direction. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderSpeed > 0f) {
            // borderSpeed is in degrees per frame: clockwise adds it and counter-clockwise
            // subtracts it. With speed 3, angle 358 becomes 1, because 361 % 360 is 1.
            angle = (angle + (clockwise ? borderSpeed : -borderSpeed)) % 360f;
            gradientMatrix.setRotate(angle, mWidth / 2f, mHeight / 2f);
            sweepGradient.setLocalMatrix(gradientMatrix);
            // A next frame is requested only while moving, so with speed 0 the rotation freezes
            // after the current frame.
            postInvalidateOnAnimation();
        }
    }

    public void setMarqueeCircleViewConfiguration(MarqueeCircleViewConfiguration configuration) {
        // A null or empty colour array keeps the current colours.
        if (configuration.colorGroupTransition != null && configuration.colorGroupTransition.length > 0) {
            setColorsOnly(configuration.colorGroupTransition);
        }
        // A null shape falls back to Full.
        screenShape = configuration.shape == null ? ScreenShape.Full : configuration.shape;
        borderWidth = configuration.borderWidth;
        borderSpeed = configuration.borderSpeed;
        screenTopRadius = configuration.screenTopRadius;
        screenBottomRadius = configuration.screenBottomRadius;
        widthWaterDropAndNotch = configuration.width;
        heightWaterDropAndNotch = configuration.height;
        topRadiusWaterDropAndNotch = configuration.topRadius;
        bottomRadiusWaterDropAndNotch = configuration.bottomRadius;
        notchBottomWidth = configuration.notchBottomWidth;
        holeCenterX = configuration.holeCenterX;
        holeCenterY = configuration.holeCenterY;
        // holeSize is stored as the hole height, which sets the circle's diameter and the
        // capsule's height.
        holeHeight = configuration.holeSize;
        holeWidth = configuration.holeWidth;
        // The gradient and then the paths are rebuilt once for the whole configuration instead of
        // once per field.
        createSweepGradient();
        remeasure();
    }

    private void setColorsOnly(int[] colors) {
        if (colors.length == 1) {
            // A single colour is doubled because SweepGradient needs at least two colours; the
            // result is a solid border.
            borderColors = new int[]{colors[0], colors[0]};
        } else {
            // Cloned, so later changes to the caller's array do not alter the border.
            borderColors = colors.clone();
        }
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        remeasure();
    }

    public float getBorderSpeed() {
        return borderSpeed;
    }

    public void setBorderSpeed(float speed) {
        borderSpeed = speed;
        // invalidate restarts the frame loop in onDraw if it had stopped at speed 0.
        invalidate();
    }

    public boolean getClockwise() {
        return clockwise;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        invalidate();
    }

    public int[] getBorderColors() {
        return borderColors;
    }

    public void setBorderColors(int[] colors) {
        // Null or empty input is ignored and the current colours stay.
        if (colors == null || colors.length == 0) {
            return;
        }
        setColorsOnly(colors);
        createSweepGradient();
        invalidate();
    }

    public float getScreenTopRadius() {
        return screenTopRadius;
    }

    public void setScreenTopRadius(float radius) {
        screenTopRadius = radius;
        remeasure();
    }

    public float getScreenBottomRadius() {
        return screenBottomRadius;
    }

    public void setScreenBottomRadius(float radius) {
        screenBottomRadius = radius;
        remeasure();
    }

    public ScreenShape getScreenShape() {
        return screenShape;
    }

    public void setScreenShape(ScreenShape shape) {
        screenShape = shape;
        remeasure();
    }

    public float getHoleCenterX() {
        return holeCenterX;
    }

    public void setHoleCenterX(float x) {
        holeCenterX = x;
        remeasure();
    }

    public float getHoleCenterY() {
        return holeCenterY;
    }

    public void setHoleCenterY(float y) {
        holeCenterY = y;
        remeasure();
    }

    public float getHoleHeight() {
        return holeHeight;
    }

    public void setHoleHeight(float height) {
        holeHeight = height;
        remeasure();
    }

    public float getHoleWidth() {
        return holeWidth;
    }

    public void setHoleWidth(float width) {
        holeWidth = width;
        remeasure();
    }

    public float getWidthWaterDropAndNotch() {
        return widthWaterDropAndNotch;
    }

    public void setWidthWaterDropAndNotch(float width) {
        widthWaterDropAndNotch = width;
        remeasure();
    }

    public float getHeightWaterDropAndNotch() {
        return heightWaterDropAndNotch;
    }

    public void setHeightWaterDropAndNotch(float height) {
        heightWaterDropAndNotch = height;
        remeasure();
    }

    public float getTopRadiusWaterDropAndNotch() {
        return topRadiusWaterDropAndNotch;
    }

    public void setTopRadiusWaterDropAndNotch(float radius) {
        topRadiusWaterDropAndNotch = radius;
        remeasure();
    }

    public float getBottomRadiusWaterDropAndNotch() {
        return bottomRadiusWaterDropAndNotch;
    }

    public void setBottomRadiusWaterDropAndNotch(float radius) {
        bottomRadiusWaterDropAndNotch = radius;
        remeasure();
    }

    public float getNotchBottomWidth() {
        return notchBottomWidth;
    }

    public void setNotchBottomWidth(float width) {
        notchBottomWidth = width;
        remeasure();
    }
}
