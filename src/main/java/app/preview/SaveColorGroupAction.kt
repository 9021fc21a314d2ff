/*
 * Fills a colour group with the activity's current colours and shape index, stores it in a shared
 * Ref, and saves it through ColorGroupRepository with apply-or-finish handlers.
 */
package app.preview

import app.dao.SaveOrUpdateColorGroup
import app.dao.ColorGroupRepository
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi
import kotlin.jvm.internal.Ref

class SaveColorGroupAction(
    private val activity: EditEdgeLightingActi,
    private val groupRef: Ref.ObjectRef<ELColorGroup?>,
) : (ELColorGroup?) -> Unit {

    override fun invoke(elColorGroup: ELColorGroup?) {
        // Nothing is saved while the activity is finishing, destroyed or being recreated.
        if (!activity.isFinishing && !activity.isDestroyed && !activity.isChangingConfigurations) {
            // A null input becomes a new ELColorGroup(0); groupRef receives that same object.
            val group = (elColorGroup ?: ELColorGroup(0)).also { groupRef.element = it }
            group.colorGroup = activity.colorAdapter.getColors()
            group.shapeIndex = activity.shapeIndex
            ColorGroupRepository.subscribeAndObserve(
                SaveOrUpdateColorGroup(group),
                ColorGroupSaveCallbackAlt(activity),
                FinishActivityOnFailure(activity),
            )
        }
    }

}
