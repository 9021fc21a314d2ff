package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemThemeBinding
import model.CallerThemesEntity

/**
 * The theme tab's lists: dialer styles (ic_dial_theme<n>), dialpad button styles
 * (dialpad_num<n>_selector / dialpad_call<n>_selector) and caller-ID edge-lighting themes. A click
 * hands the position and the 1-based style number (edge lighting: the position) to the listener.
 */
class ThemeAdapter(
    val type: Type,
    private val listener: ItemClickListener<Any?>,
    items: ArrayList<CallerThemesEntity>?,
) : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    enum class Type { DIALER, DIALPAD, EDGE_LIGHTING }

    var items: ArrayList<CallerThemesEntity> = items ?: arrayListOf()

    /** The chosen dialer or button style, 0-based. */
    var selectedIndex = 0

    /** The applied edge-lighting theme, -1 for none. */
    var selectedPosition = -1

    class ViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        fun res(name: String, kind: String) = context.resources.getIdentifier(name, kind, context.packageName)
        when (type) {
            Type.DIALER -> {
                binding.groupDialpad.setVisible(false)
                binding.ivBg.setImageResource(res("ic_dial_theme${position + 1}", "mipmap"))
                binding.ivSelect.setVisible(position == selectedIndex)
            }
            Type.DIALPAD -> {
                binding.groupDialpad.setVisible(true)
                binding.dialpadBg.setImageResource(res("dialpad_num${position + 1}_selector", "drawable"))
                binding.ivDialpad.setImageResource(res("dialpad_call${position + 1}_selector", "drawable"))
                binding.tvNumber.text = (position + 1).toString()
                binding.ivSelect.setVisible(position == selectedIndex)
            }
            Type.EDGE_LIGHTING -> {
                binding.groupDialpad.setVisible(false)
                binding.ivBg.setImageResource(items[position].previewImageId)
                binding.ivSelect.setVisible(position == selectedPosition)
            }
        }
        binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            listener.onItemClick(pos, if (type == Type.EDGE_LIGHTING) pos else pos + 1)
        }
    }

    override fun getItemCount(): Int = if (type == Type.EDGE_LIGHTING) items.size else STYLE_COUNT

    companion object {
        /** Dialer styles and button styles shipped (res: ic_dial_theme1..4, dialpad_*1..4_selector). */
        const val STYLE_COUNT = 4
    }
}
