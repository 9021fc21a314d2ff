/*
 * Shows a heading text and a list of attribute and value rows for phone information. setInfo sets
 * the heading and builds a new InfoAdapter over the given list, which binds each PhoneInfoBean
 * into one inflated row.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemPhoneInfoesBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewPhoneInfoBinding

class PhoneInfoView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent, so the layout's children are attached here.
     */
    val binding = ViewPhoneInfoBinding.inflate(LayoutInflater.from(context), this)

    fun setInfo(info: String?, list: List<PhoneInfoBean>) {
        with(binding) {
            tvInfo.text = info
            // The adapter keeps the list reference, so a bean's changed value shows only after its
            // row is rebound.
            rvInfo.adapter = InfoAdapter(list)
        }
    }

    data class PhoneInfoBean(val attr: String, var value: String)

    class InfoAdapter(private val items: List<PhoneInfoBean>) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemPhoneInfoesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.run {
                tvAttr.text = items[position].attr
                tvValue.text = items[position].value
            }
        }

        /**
         * An empty list yields zero rows while the heading still shows.
         */
        override fun getItemCount(): Int {
            return items.size
        }
    }

    class ViewHolder(val binding: ItemPhoneInfoesBinding) : RecyclerView.ViewHolder(binding.root)
}
