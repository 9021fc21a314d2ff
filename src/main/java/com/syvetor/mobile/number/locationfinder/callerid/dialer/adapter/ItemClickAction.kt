/*
 * Forwards a click on one row of SearchCallAdapter to its onItemClick listener, passing that row's
 * position and call entry.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

class ItemClickAction(
    private val adapter: SearchCallAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.onItemClick(
            position,
            adapter.calls[position]
        )
    }
}
