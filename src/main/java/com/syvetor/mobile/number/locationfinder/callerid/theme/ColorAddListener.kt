package com.syvetor.mobile.number.locationfinder.callerid.theme

/**
 * Adds a picked color to the palette, keeping index 0 for the "add" entry and inserting new colors
 * at index 1.
 */
class ColorAddListener(private val adapter: ColorsAdapter, private val activity: EditEdgeLightingActi) : (Int) -> Unit {
    override fun invoke(color: Int) {
        if (adapter.colors.isEmpty()) {
            adapter.colors.add(color)
            adapter.notifyItemInserted(0)
        }
        // A full palette gets its first color (index 1, after the "add" entry) replaced instead of growing
        if (adapter.getItemCount() == 6) {
            adapter.setColorAt(1, color)
        } else {
            adapter.colors.add(1, color)
            adapter.notifyItemInserted(1)
        }
        
        EditEdgeLightingActi.applyBorderColors(activity)
    }
}
