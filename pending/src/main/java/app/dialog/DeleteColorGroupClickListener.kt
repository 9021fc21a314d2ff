package app.dialog

import android.view.View
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.DeleteThemeAction
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity

/** The preview's delete button: asks to confirm, then deletes the colour group. */
class DeleteColorGroupClickListener(
    private val activity: PreviewELActivity,
    private val group: ELColorGroup,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val desc = activity.getString(R.string.delete_edge_lighting)
        val deleteStr = activity.getString(R.string.delete)
        val dialog = ClearHistoryDialog(activity, false, desc, deleteStr)
        dialog.onConfirm = DeleteThemeAction(group, activity)
        dialog.show()
    }
}
