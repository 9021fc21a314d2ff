/*
 * Reads an info card's rows by binding each position into a freshly created holder of view type 0,
 * so every row is read without the list being measured or laid out.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView

/** The rows an info card shows, as (label, value). */
fun PhoneInfoView.rows(): List<Pair<String, String>> {
    val list = binding.rvInfo
    val adapter = list.adapter as PhoneInfoView.InfoAdapter
    return (0 until adapter.itemCount).map {
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, it)
        holder.binding.tvAttr.text.toString() to holder.binding.tvValue.text.toString()
    }
}
