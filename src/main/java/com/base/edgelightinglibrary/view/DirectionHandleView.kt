/*
 * Draws a grey disc sized to the view's shorter side and turns a drag into whole-pixel movement
 * steps for an OnMovingListener. One end call follows when the finger lifts or the gesture is
 * cancelled. lastX and lastY carry the reference point from one move event to the next.
 */
package com.base.edgelightinglibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import joystick.OnMovingListener

/** A joystick pad: dragging on it reports each step's movement in pixels, then the release. */
class DirectionHandleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var listener: OnMovingListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    fun setOnMovingListener(listener: OnMovingListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are truncated to whole pixels, and the reference point advances only by
                // the reported amount, so fractions carry over. For example, moving from x=10 to
                // 10.6 reports nothing; moving on to 11.2 then reports dx=1 and sets lastX to 11.
                val dx = (event.x - lastX).toInt()
                val dy = (event.y - lastY).toInt()
                if (dx != 0 || dy != 0) {
                    listener?.onMoving(dx, dy)
                    lastX += dx
                    lastY += dy
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onMovingEnd()
        }
        // Consuming every event, including ACTION_DOWN, keeps the following move and up events
        // coming to this view.
        return true
    }
}
