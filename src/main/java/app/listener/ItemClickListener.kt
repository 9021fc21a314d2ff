/*
 * Single-method callback passing a row's position and the item bound there.
 */
package app.listener

/** Click on a list row, with its position and the item bound there. */
fun interface ItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
