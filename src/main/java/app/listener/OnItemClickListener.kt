/*
 * Single-method callback passing only the tapped row's position.
 */
package app.listener

/** Click on a list row, by its position. */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
