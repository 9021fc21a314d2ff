/*
 * Error handler that ignores the Throwable it receives and finishes the captured activity.
 */
package app.preview

import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class FinishActivityOnError(private val activity: EditEdgeLightingActi) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.finish()
    }

}
