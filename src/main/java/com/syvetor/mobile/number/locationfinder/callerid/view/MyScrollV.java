/*
 * Forwards every scroll of a ScrollView to at most one listener, after the framework has handled
 * it, passing the new and previous horizontal and vertical offsets in pixels; the interface's
 * default body lets a caller implement it without writing a method.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that tells a listener when it scrolls. */
public class MyScrollV extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called only when one is set, and setting null stops the forwarding.
        if (onScrollListener != null) onScrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollListener {
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
