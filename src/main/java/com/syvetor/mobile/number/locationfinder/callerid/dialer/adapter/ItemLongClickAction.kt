/*
 * Forwards a long click on one row to the adapter's onCallClick listener, passing that row's
 * position and call entry.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

class ItemLongClickAction(
    private val adapter: SearchCallAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.onCallClick?.onItemClick(
            position,
            adapter.calls[position]
        )
    }
}
