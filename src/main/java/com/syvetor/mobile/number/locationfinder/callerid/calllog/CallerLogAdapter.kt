/*
 * RecyclerView adapter for call-log entries. Each row binds one CallLogEntry. The row and its call
 * icon report the tapped position to two separate OnItemClickListener callbacks, which look the
 * entry up in items themselves.
 */
package com.syvetor.mobile.number.locationfinder.callerid.calllog

import android.provider.CallLog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCallLogSaBinding
import model.CallLogEntry

/** The call-log rows: name (or number), date, call type icon and region; the call icon opens the number's location. */
class CallerLogAdapter(
    @JvmField var items: ArrayList<CallLogEntry>,
    private val onItemClick: OnItemClickListener,
    private val onLocationClick: OnItemClickListener,
) : RecyclerView.Adapter<CallerLogAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCallLogSaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCallLogSaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // An empty or null name shows the number instead.
            tvNumber.text = if (TextUtils.isEmpty(item.name)) item.phoneNumber else item.name
            tvDate.text = item.date
            tvLocation.text = item.location
            ivState.setImageResource(
                when (item.type) {
                    CallLog.Calls.INCOMING_TYPE -> R.mipmap.icon_call_log_connected
                    CallLog.Calls.OUTGOING_TYPE -> R.mipmap.icon_call_log_out
                    CallLog.Calls.MISSED_TYPE -> R.mipmap.icon_call_log_miss
                    else -> R.mipmap.icon_call_log_block
                }
            )
            // The position is read at click time, so it stays correct after rows above are
            // inserted or removed; it is NO_POSITION (-1) while the row is being removed.
            root.setOnClickListener { onItemClick.onItemClick(holder.bindingAdapterPosition) }
            ivCall.setOnClickListener { onLocationClick.onItemClick(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size
}
