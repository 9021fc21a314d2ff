/*
 * Forwards each received ELColorGroup to EditEdgeLightingActi.applyColorGroup with the captured
 * activity; SaveColorGroupAction passes it to ColorGroupRepository.subscribeAndObserve.
 */
package app.preview

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class ColorGroupSaveCallbackAlt(private val activity: EditEdgeLightingActi) : (ELColorGroup) -> Unit {

    override fun invoke(it: ELColorGroup) {
        EditEdgeLightingActi.applyColorGroup(activity, it)
    }

}
