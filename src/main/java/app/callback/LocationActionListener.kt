/*
 * Implementations receive either openStreetView with a boolean flag or showLocationDialog.
 */
package app.callback

/** What the tracker does after the street-view location permission request. */
interface LocationActionListener {
    fun openStreetView(useMyPosition: Boolean)
    fun showLocationDialog()
}
