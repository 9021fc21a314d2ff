/*
 * The callbacks a drag helper calls while an item moves and when the drag ends.
 */
package touch

/** A list whose items can be dragged to new places. */
interface ColorsEditor {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onDragCleared()
}
