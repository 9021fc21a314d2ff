/*
 * An image view that draws its drawable with rounded corners. onDraw renders the drawable through
 * the image matrix into an offscreen bitmap the size of the view. It then paints an opaque rounded
 * rectangle into a second bitmap and draws the first bitmap over it with SRC_IN, so only pixels
 * inside the rounded shape keep the image. The result is copied onto the view's canvas. The radius
 * is read once in the constructor.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * 圆角图片
 */

public class SARoundRectImageV extends AppCompatImageView {


    /**
     * Passes 0 as defStyleAttr, which the three-argument constructor ignores in any case.
     */
    public SARoundRectImageV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final Paint paint = new Paint();
    public final int cornerRadius;

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to mask, so the default drawing is used.
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        // Two bitmaps are allocated on every draw; Bitmap.createBitmap throws if the view's width
        // or height is zero.
        Bitmap b = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c= new Canvas(b);
        Matrix m = this.getImageMatrix();
        // Concatenating the image matrix keeps the scale-type placement the plain image view would
        // use.
        if (m != null)
            c.concat(m);
        drawable.draw(c);

        // The corner radius was read as a pixel size, already scaled by display density, so it
        // is used as is.
        int roundDiaCompat = cornerRadius;

        int w = b.getWidth();
        int h = b.getHeight();
        Bitmap roundBp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas2 = new Canvas(roundBp);

        int color = 0xff424242;

        Rect rect = new Rect(0, 0, w, h);
        RectF rectF = new RectF(rect);

        float dia = (int) roundDiaCompat;

        paint.setAntiAlias(true);
        // Clearing to transparent makes the corners outside the rounded rectangle stay
        // see-through.
        canvas2.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas2.drawRoundRect(rectF, dia, dia, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, i.e. inside the
        // rounded rectangle; the fill color itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(b, rect, rect, paint);

        // Resetting removes the xfermode so the final draw is not masked against the view's
        // canvas.
        paint.reset();
        canvas.drawBitmap(roundBp,
                new Rect(0, 0, roundBp.getWidth(), roundBp.getHeight())
                , new Rect(0, 0, getWidth(), getHeight()), paint);
    }




    public SARoundRectImageV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.XCRoundRectImage, 0, 0);
        // Reads index 0 of the XCRoundRectImage styleable; with no value set the radius is 0 and
        // the corners stay square.
        cornerRadius = a.getDimensionPixelSize(0, 0);
    }

}
