/*
 * Measures and lays out rvIsdCode at 600 by 800 on every poll so Robolectric creates its rows. The
 * first row is taken only after the filter leaves exactly one code; until then the block yields
 * null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.IsdCodeDialog
import com.syvetor.mobile.number.locationfinder.callerid.R

/** Types [query] into the open country picker and taps the one row it leaves, as a user would. */
fun pickCountry(picker: IsdCodeDialog, query: String) {
    val list = picker.findViewById<RecyclerView>(R.id.rvIsdCode)
    picker.searchEditText.setText(query)
    waitFor("$query row") {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { picker.adapter.isdCodes.size == 1 }
    }.performClick()
}
