/*
 * Function object that hands each ELColorGroup it receives to
 * EditEdgeLightingActi.applyColorGroup, paired with the activity captured at construction.
 */
package app.preview

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class ColorGroupSaveCallback(private val activity: EditEdgeLightingActi) : (ELColorGroup) -> Unit {

    override fun invoke(it: ELColorGroup) {
        EditEdgeLightingActi.applyColorGroup(activity, it)
    }

}
