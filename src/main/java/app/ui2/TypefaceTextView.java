/*
 * A pager tab title that switches between a normal and a selected typeface whenever the indicator
 * moves its state. The base class's own state handling runs first in both cases.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TypefaceTextView extends SimplePagerTitleView {
    /**
     * Both default to Typeface.DEFAULT, so until the setters are used both states use the same
     * typeface.
     */
    public Typeface normalTypeface = Typeface.DEFAULT;
    public Typeface selectTypeface = Typeface.DEFAULT;

    public final Typeface getNormalTypeFace() {
        return this.normalTypeface;
    }

    public final Typeface getSelectTypeFace() {
        return this.selectTypeface;
    }

    public TypefaceTextView(Context context) {
        super(context);
    }

    /**
     * Applied only at the next state change; the current typeface is left unchanged.
     */
    public final void setNormalTypeFace(Typeface typeface) {
        this.normalTypeface = typeface;
    }

    public final void setSelectTypeFace(Typeface typeface) {
        this.selectTypeface = typeface;
    }

    @Override
    public final void onNormalState(int index, int totalCount) {
        super.onNormalState(index, totalCount);
        setTypeface(this.normalTypeface);
    }

    @Override
    public final void onSelectState(int index, int totalCount) {
        super.onSelectState(index, totalCount);
        setTypeface(this.selectTypeface);
    }
}
