/*
 * Finishes the result for one color group. When isPin is true and this group is the current border
 * group, the border setting is first repointed: to the latest type-0 group, else to what
 * LoadDefaultColorGroup yields, else to the palette default id. onResult runs only after that id
 * is written, on the main thread. Every other case calls onResult at once.
 */
package app.dao

import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.theme.FinishOnResult

class ColorGroupSelectionHandler(
    private val groupInfo: ELColorGroup,
    private val onResult: FinishOnResult
) : (Boolean) -> Unit {
    override fun invoke(isPin: Boolean) {
        // Only pinning the group the border already uses needs a replacement id.
        if (isPin && EdgeSettings.borderColorGroupId == groupInfo.id) {

            val getBorderColorGroupData: (ELColorGroup?) -> Unit = { loadedGroup ->
                if (loadedGroup != null) {
                    EdgeSettingsWriter.setBorderColorGroupId(loadedGroup.id)
                    onResult(isPin)
                } else {
                    // Even a null default group yields an id, the palette default's, so the
                    // setting is written before onResult.
                    val fetchData: (ELColorGroup?) -> Unit = { data ->
                        EdgeSettingsWriter.setBorderColorGroupId(data?.id ?: ColorPalette.defaultColorGroup().id)
                        onResult(isPin)
                    }
                    ColorGroupRepository.subscribeAndObserve(LoadDefaultColorGroup,
                        fetchData,
                        DefaultColorErrorHandler(fetchData)
                    )
                }
            }

            // Starts the chain; nothing is written until the main-thread callback runs, so
            // onResult fires later.
            ColorGroupRepository.subscribeAndObserve(CustomizeColorLoader, getBorderColorGroupData, DefaultColorErrorHandler(getBorderColorGroupData))

        } else {
            onResult(isPin)
        }
    }
}
