/*
 * Finishes the captured activity on any Throwable; SaveColorGroupAction hands it to
 * subscribeAndObserve alongside the save.
 */
package app.preview

import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class FinishActivityOnFailure(private val activity: EditEdgeLightingActi) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.finish()
    }

}
