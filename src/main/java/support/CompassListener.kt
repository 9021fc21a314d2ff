/*
 * The pair of callbacks a compass source calls on each new heading and on losing reliability.
 */
package support

/** Told when the compass has a new heading, and when its readings become unreliable. */
interface CompassListener {
    fun onCompassUpdate()
    fun onCompassReset()
}
