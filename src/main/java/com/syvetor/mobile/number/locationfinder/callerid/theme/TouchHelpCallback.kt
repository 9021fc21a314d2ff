/*
 * Lets the colour list be reordered by dragging. Each hop passes its start and end positions to
 * the ColorsEditor, and the end of the gesture tells the editor once through onDragCleared.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import touch.ColorsEditor

/** Drag to reorder the colour list (no swipe). */
class TouchHelpCallback(private val editor: ColorsEditor) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Called for each position the item passes, so one drag may call onItemMove several times.
        // Returning true accepts every move.
        editor.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Runs when the dragged view settles, after the last onItemMove, and so suits work done once
     * per drag.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        editor.onDragCleared()
    }
}
