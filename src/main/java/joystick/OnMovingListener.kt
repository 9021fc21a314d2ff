/*
 * Each offset is per step, not measured from the drag's start.
 */
package joystick

/** Hears the joystick's drag steps (pixels since the last step) and its release. */
interface OnMovingListener {
    fun onMoving(dx: Int, dy: Int)
    fun onMovingEnd()
}
