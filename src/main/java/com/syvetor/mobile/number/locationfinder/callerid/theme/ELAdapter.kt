/*
 * Lists twelve fixed border style icons and marks one of them as selected. selectedPosition
 * decides which row is drawn selected. Every unselected row gets a click action built from this
 * adapter and its holder, and taps change the selection through that action. The icon arrays in
 * the companion are indexed by adapter position, so their length and getItemCount must agree.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemBorderStyleSaBinding
import app.ui.setOnClickAction

/**
 * initialPosition seeds both position fields below, and onStyleSelected, which takes an Int, is
 * only stored here.
 */
class ELAdapter(initialPosition: Int, @JvmField val onStyleSelected: (Int) -> Unit) :
    RecyclerView.Adapter<ELAdapter.ViewHolder>() {
    /**
     * Both start at the initial position; a tap moves them through ELAdapterItemClick.
     */
    @JvmField
    var lastSelectedPosition: Int = initialPosition

    /**
     * Only this field is read when binding, and the row at this index shows its icon as selected.
     */
    @JvmField
    var selectedPosition: Int = initialPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBorderStyleSaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row shows the plain icon from iconRes, and selection shows only through the view's
        // selected state.
        holder.binding.iv.setImageResource(iconRes[position])
        // Setting isSelected in both branches matters because views are recycled: a row that was
        // once selected must be cleared when it is reused.
        if (selectedPosition == position) {
            holder.binding.iv.isSelected = true
        } else {
            holder.binding.iv.isSelected = false
            // Views are recycled; this binds a fresh click action only on unselected rows, and it
            // reads the holder's position at tap time.
            holder.binding.getRoot().setOnClickAction(ELAdapterItemClick(this, holder))
        }
    }

    override fun getItemCount(): Int {
        // Fixed at 12 to match the arrays built in the companion; a larger count would index past
        // them in onBindViewHolder.
        return 12
    }

    class ViewHolder(@JvmField val binding: ItemBorderStyleSaBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // Border style icons, plain and selected, in the same order
        @JvmField
        val iconRes: IntArray

        @JvmField
        val selectedIconRes: IntArray

        init {
            // Both arrays share this size, and each slot is filled once below, when the companion
            // is first loaded.
            val codeCnt = 12
            iconRes = IntArray(codeCnt)
            selectedIconRes = IntArray(codeCnt)

            iconRes[0] = R.mipmap.icon_rounded_rect
            iconRes[1] = R.mipmap.icon_heart
            iconRes[2] = R.mipmap.icon_smile
            iconRes[3] = R.mipmap.icon_smile_no_star
            iconRes[4] = R.mipmap.icon_cat_claw
            iconRes[5] = R.mipmap.icon_dog
            iconRes[6] = R.mipmap.icon_butterfly
            iconRes[7] = R.mipmap.icon_star
            iconRes[8] = R.mipmap.icon_moon
            iconRes[9] = R.mipmap.icon_lightning
            iconRes[10] = R.mipmap.icon_x
            iconRes[11] = R.mipmap.icon_kiss

            selectedIconRes[0] = R.mipmap.icon_rounded_rect_selected
            selectedIconRes[1] = R.mipmap.icon_heart_selected
            selectedIconRes[2] = R.mipmap.icon_smile_selected
            selectedIconRes[3] = R.mipmap.icon_smile_no_star_selected
            selectedIconRes[4] = R.mipmap.icon_cat_claw_selected
            selectedIconRes[5] = R.mipmap.icon_dog_selected
            selectedIconRes[6] = R.mipmap.icon_butterfly_selected
            selectedIconRes[7] = R.mipmap.icon_star_selected
            selectedIconRes[8] = R.mipmap.icon_moon_selected
            selectedIconRes[9] = R.mipmap.icon_lightning_selected
            selectedIconRes[10] = R.mipmap.icon_x_selected
            selectedIconRes[11] = R.mipmap.icon_kiss_selected
        }
    }
}
