package com.syvetor.mobile.number.locationfinder.callerid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener.
 */
public class MyScrollV extends ScrollView {
    private OnScrollListener listener;

    public MyScrollV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollListener {
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
