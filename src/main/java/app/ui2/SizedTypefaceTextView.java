/*
 * A pager tab title that changes typeface, and optionally text size, between its normal and
 * selected states. The base class's state handling runs first, then the stored style for that
 * state is applied.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class SizedTypefaceTextView extends SimplePagerTitleView {
    /**
     * Null means a state change leaves the current size alone. For example, if only selectTextSize
     * is 18, the text stays at 18 after the tab returns to normal.
     */
    public Float normalTextSize;
    /**
     * Both typefaces default to Typeface.DEFAULT until set.
     */
    public Typeface normalTypeface = Typeface.DEFAULT;
    public Float selectTextSize;
    public Typeface selectTypeface = Typeface.DEFAULT;

    public SizedTypefaceTextView(Context context) {
        super(context);
    }

    public final Float getNormalTextSize() {
        return this.normalTextSize;
    }

    public final Typeface getNormalTypeFace() {
        return this.normalTypeface;
    }

    public final Float getSelectTextSize() {
        return this.selectTextSize;
    }

    public final Typeface getSelectTypeFace() {
        return this.selectTypeface;
    }

    @Override
    public final void onNormalState(int index, int totalCount) {
        super.onNormalState(index, totalCount);
        setTypeface(this.normalTypeface);
        Float size = this.normalTextSize;
        if (size != null) {
            // TextView.setTextSize(float) treats the value as scaled pixels.
            setTextSize(size.floatValue());
        }
    }

    @Override
    public final void onSelectState(int index, int totalCount) {
        super.onSelectState(index, totalCount);
        setTypeface(this.selectTypeface);
        Float size = this.selectTextSize;
        if (size != null) {
            setTextSize(size.floatValue());
        }
    }

    public final void setNormalTextSize(Float f) {
        // Takes effect at the next state change, not immediately.
        this.normalTextSize = f;
    }

    public final void setNormalTypeFace(Typeface typeface) {
        this.normalTypeface = typeface;
    }

    public final void setSelectTextSize(Float f) {
        this.selectTextSize = f;
    }

    public final void setSelectTypeFace(Typeface typeface) {
        this.selectTypeface = typeface;
    }
}
