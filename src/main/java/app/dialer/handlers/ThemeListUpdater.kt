/*
 * Callback that receives color groups and rebuilds the fragment's theme list. The list holds one
 * CallerThemesEntity for each group, followed by one for each theme in ThemeStore, and is then
 * handed to elAdapter.
 */
package app.dialer.handlers

import app.dao.ThemeStore
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ThemeFragment
import model.CallerThemesEntity

class ThemeListUpdater(private val fragment: ThemeFragment) : (List<ELColorGroup>) -> Unit {
    override fun invoke(groups: List<ELColorGroup>) {
        // Skips the update when the fragment is detached, being removed, or has no activity.
        if (!fragment.isDetached &&
            !fragment.isRemoving &&
            fragment.activity != null
        ) {
            val newItems = fragment.elItems
            // elItems is cleared and refilled in place, so the adapter ends up holding the
            // fragment's own list object.
            newItems.clear()
            newItems.addAll(groups.map { CallerThemesEntity(it, null) })
            newItems.addAll(ThemeStore.themes.map { CallerThemesEntity(null, it) })
            fragment.elAdapter.items = newItems
            // The whole list is redrawn because the contents were fully replaced.
            fragment.elAdapter.notifyDataSetChanged()
        }
    }
}
