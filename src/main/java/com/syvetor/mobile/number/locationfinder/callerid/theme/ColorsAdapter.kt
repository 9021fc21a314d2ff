/*
 * Shows an editable list of colours, where an entry equal to placeholderColor is drawn as an "add"
 * tile and any other entry as a colour circle with a delete button. The colors list is the only
 * backing store: the count, view types and bound colours all read it by position, so each change
 * to it needs the matching notify call. Taps go out through the three callback fields, and drag
 * reordering comes in through the ColorsEditor overrides.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import analytics.EventTracker
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemEditColorAddSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemEditColorSaBinding
import touch.ColorsEditor
import java.util.Collections

class ColorsAdapter : RecyclerView.Adapter<ColorsAdapter.ViewHolder>(), ColorsEditor {
    @JvmField
    val colors = ArrayList<Int>()

    // Marks the "add" item; such an entry gets view type 0
    @JvmField
    val placeholderColor = Color.WHITE

    @JvmField
    var onColorChanged: ((Int, Int) -> Unit)? = null

    @JvmField
    var onColorAdded: ((Int, Int) -> Unit)? = null

    @JvmField
    var onAddClick: (() -> Unit)? = null

    /**
     * An empty list first gets one entry so that index 0 exists to be overwritten; for example,
     * setColorAt(0, red) on an empty list inserts 0, then replaces it with red, sending an insert
     * and then a change.
     */
    fun setColorAt(position: Int, color: Int) {
        if (colors.isEmpty()) {
            colors.add(0)
            notifyItemInserted(0)
        }
        colors[position] = color
        notifyItemChanged(position)
    }

    fun getColors(): IntArray {
        val subList: List<Int>
        // Only the first entry is checked for the add tile, so [WHITE, red, blue] gives startIndex
        // 1 and returns [red, blue].
        val startIndex = if (colors[0] == placeholderColor) 1 else 0
        val count = itemCount
        subList = colors.subList(startIndex, count)
        return subList.toIntArray()
    }

    override fun onDragCleared() {}

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Nothing may be moved in front of the "add" item
        if (colors[0] == placeholderColor && toPosition == 0) {
            return
        }
        // Adjacent swaps shift the moved entry one step at a time, so moving 1 to 3 in [A, B, C,
        // D] gives [A, C, B, D] and then [A, C, D, B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(colors, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(colors, i, i - 1)
            }
        }
        EventTracker.track("theme_operate_page_click", "color_move")
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == 0) {
            ItemEditColorAddSaBinding.inflate(inflater, parent, false)
        } else {
            ItemEditColorSaBinding.inflate(inflater, parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is ItemEditColorSaBinding) {
            binding.colorCircle.centerColor = colors[position]
            // Positions are read when tapped, not when bound, so they stay right after moves; the
            // callbacks must be set before any tap, because !! throws on null.
            binding.colorCircle.setOnClickListener { v: View? ->
                val currentPosition = holder.bindingAdapterPosition
                // A colour tap opens the picker to change that colour.
                onColorAdded!!(colors[currentPosition], currentPosition)
            }
            binding.ibDelete.setOnClickListener { v: View? ->
                val currentPosition = holder.bindingAdapterPosition
                // The delete handler removes the colour while more than one is left.
                onColorChanged!!(colors[currentPosition], currentPosition)
            }
        } else if (binding is ItemEditColorAddSaBinding) {
            binding.ivAdd.setOnClickListener { v: View? ->
                onAddClick!!.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (colors[position] == placeholderColor) {
            0
        } else {
            1
        }
    }

    /**
     * Holds either binding type, and onBindViewHolder checks which one it got.
     */
    class ViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
