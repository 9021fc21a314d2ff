/*
 * Makes the tapped row the selection, keeping the old one in lastSelectedPosition, reports it,
 * then rebinds every row.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

class ELAdapterItemClick(private val adapter: ELAdapter, private val holder: ELAdapter.ViewHolder) : () -> Unit{
    override fun invoke() {
        adapter.lastSelectedPosition = adapter.selectedPosition
        adapter.selectedPosition = holder.adapterPosition
        adapter.onStyleSelected.invoke(adapter.selectedPosition)
        adapter.notifyDataSetChanged()
    }
}
