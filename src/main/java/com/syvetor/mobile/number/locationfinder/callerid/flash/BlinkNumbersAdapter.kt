/*
 * Lists the blink-count choices, the "always" label followed by 3 to 7, and marks the one saved in
 * PreferenceStore as selected. Each row hands its clicks to a BlinkNumberClickListener built from
 * this adapter and the row's holder.
 */
package com.syvetor.mobile.number.locationfinder.callerid.flash

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemBlinkNumberBinding
import app.device.PreferenceStore
import flash.listeners.BlinkNumberClickListener

class BlinkNumbersAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val availableOptions = arrayOf(context.getString(R.string.always), "3", "4", "5", "6", "7")
    /**
     * Index into availableOptions; it stays 0, the "always" option, when the saved value matches
     * none.
     */
    var selectedPosition = 0

    init {
        val savedValue = PreferenceStore.getBlinkNumber(context, context.getString(R.string.always))
        // Fixed bounds 0..5 cover exactly the six options, so they must follow any change to
        // availableOptions.
        for (i in 0..5) {
            if (availableOptions[i] == savedValue) {
                selectedPosition = i
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBlinkNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = availableOptions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val binding = viewHolder.binding
        // Only the row equal to selectedPosition is selected, so a new selectedPosition shows only
        // after rows are rebound.
        binding.tvNumber.isSelected = position == selectedPosition
        binding.ivChoose.isSelected = position == selectedPosition
        binding.tvNumber.text = availableOptions[position]
        // A fresh listener is set on each bind, so it refers to the holder now showing this row.
        binding.root.setOnClickListener(
            BlinkNumberClickListener(this, viewHolder)
        )
    }

    class ViewHolder(val binding: ItemBlinkNumberBinding) : RecyclerView.ViewHolder(binding.root)
}
