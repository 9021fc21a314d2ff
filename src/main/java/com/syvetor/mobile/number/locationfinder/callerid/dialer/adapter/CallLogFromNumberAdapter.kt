/*
 * Shows one number's call history in a RecyclerView. Each bound row takes a CallLogEntry from
 * displayedItems and turns its CallLog.Calls type into a label, a text color and an icon, and also
 * shows its date string. The init block fills displayedItems from items once, at construction.
 * onBindViewHolder and getItemCount read only displayedItems, so that list alone decides which
 * rows exist.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.graphics.Color
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCallLogFromNumberBinding
import model.CallLogEntry

/**
 * Call log entries for a single number.
 */
class CallLogFromNumberAdapter : RecyclerView.Adapter<CallLogFromNumberAdapter.ViewHolder>() {

    val items: List<CallLogEntry> = emptyList()
    val displayedItems = ArrayList<CallLogEntry>()


    init {
        // Copy the source list into the displayed list
        displayedItems.clear()
        displayedItems.addAll(items)
    }

    // ── ViewHolder ─────────────────────────────────────────────────────────

    class ViewHolder(val binding: ItemCallLogFromNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ── Adapter overrides ──────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemCallLogFromNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getOrNull returns null for a position outside displayedItems, so the bind leaves the row
         * unchanged instead of throwing.
         */
        val item = displayedItems.getOrNull(position) ?: return
        with(holder.binding) {
            // Missed call → red label; everything else → default dark
            tvType.setTextColor(
                if (CallLog.Calls.MISSED_TYPE == item.type) Color.parseColor("#FFF1404B")
                else Color.parseColor("#FF091521")
            )
            tvDate.text = item.date
            // The icon and the label below use the same type checks in the same order, so they
            // always agree. Any type other than incoming, outgoing or missed, such as
            // CallLog.Calls.REJECTED_TYPE, gets the blocked icon and the blocked_call label.
            ivState.setImageResource(
                when {
                    CallLog.Calls.INCOMING_TYPE == item.type -> R.mipmap.icon_call_log_connected
                    CallLog.Calls.OUTGOING_TYPE == item.type -> R.mipmap.icon_call_log_out
                    CallLog.Calls.MISSED_TYPE   == item.type -> R.mipmap.icon_call_log_miss
                    else -> R.mipmap.icon_call_log_block
                }
            )
            // The label is looked up through the row's own context, so it follows that context's
            // locale.
            tvType.text = root.context.getString(
                when {
                    CallLog.Calls.INCOMING_TYPE == item.type -> R.string.incoming_call
                    CallLog.Calls.OUTGOING_TYPE == item.type -> R.string.outgoing_call
                    CallLog.Calls.MISSED_TYPE   == item.type -> R.string.missed_call
                    else -> R.string.blocked_call
                }
            )
        }
    }

    override fun getItemCount(): Int = displayedItems.size
}
