/*
 * Binds SearchPlaceEntity rows into one shared row layout, used both for history and for search
 * results. showDeleteIcon picks the row icon and whether the delete button is shown; the list is
 * held by reference, so the owner mutates it and calls notifyDataSetChanged.
 */
package com.syvetor.mobile.number.locationfinder.callerid.route

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemSearchedHistoryBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import app.listener.OnItemClickListener
import app.ui.setOnClickAction
import app.ui.setVisible

class SearchPlacesAdapter(
    val places: ArrayList<SearchPlaceEntity>,
    val onItemClick: OnItemClickListener,
    val onDeleteClick: OnItemClickListener?,
    val showDeleteIcon: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: ItemSearchedHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemSearchedHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val showDeleteIcon = showDeleteIcon
        holder.binding.apply {
            if (showDeleteIcon) {
                ivDelete.visibility = View.VISIBLE
                ivType.setImageResource(R.mipmap.icon_search_history)
            } else {
                ivDelete.visibility = View.GONE
                ivType.setImageResource(R.mipmap.icon_search_place)
            }

            places[position].address?.let {
                // The part before the separator goes to tvDetail and any second part to tvName; a
                // string without the separator leaves tvName as previously bound.
                val split = it.split("*+%/")
                tvDetail.text = split[0]
                if (split.size > 1) {
                    tvName.text = split[1]
                }
            }
        }
        // Listeners capture the position at bind time; with no delete listener, the tap does
        // nothing.
        holder.binding.ivDelete.setOnClickAction {
            onDeleteClick?.onItemClick(position)
        }

        holder.binding.root.setOnClickAction {
            onItemClick.onItemClick(position)
        }

        // The divider is hidden only on the last row.
        holder.binding.line.setVisible(position != places.size - 1)
    }
}
