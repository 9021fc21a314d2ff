/*
 * Base RecyclerView adapter backed by the public items list, whose size is the item count.
 * Subclasses supply view holders through createViewHolder. Each holder gets a click listener that
 * ignores clicks without a valid adapter position.
 */
package com.base.edgelightinglibrary.withoutbinding

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRvAdapter<B, VH : BaseRvViewHolderWithoutBinding<B>> : RecyclerView.Adapter<VH>() {
    val items = arrayListOf<B>()

    abstract fun createViewHolder(): VH

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: VH, position: Int) {
        if (isInRange(position, items)) {
            val item = items[position]

        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createViewHolder()
        viewHolder.itemView.setOnClickListener {
            // NO_POSITION occurs while a holder is being removed or its position is pending, so
            // such clicks return early.
            val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@setOnClickListener
            if (isInRange(position, items)) {
                val item = items[position]

            }
        }
        return viewHolder
    }

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. If it is a Bundle holding the selection-state key,
        // the item view is marked unselected and the full bind is skipped. Any other payload falls
        // through to the normal bind.
        payloads.firstOrNull()?.let {
            if (it is Bundle) {
                val keys = it.keySet().filter { key ->
                    when (key) {
                        "BasicViewHolder_UpdateViewSelectedState" -> {
                            val item = items[position]
                            val isSelected = false
                            holder.itemView.isSelected = isSelected
                            return@filter true
                        }
                        else -> false
                    }

                }
                if (keys.isNotEmpty()) {
                    return
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
