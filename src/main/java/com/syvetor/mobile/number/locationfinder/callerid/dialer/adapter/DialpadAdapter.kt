/*
 * Supplies a twelve-key phone keypad to a RecyclerView in the order 1 to 9, then *, 0 and #.
 * Binding reads the fixed keys list by position. The * and # keys show an image, the other keys
 * show their digit and letters, and every key gets bgResId as its background. Taps go to
 * DialpadClickAction and long-presses go to DialpadLongClickAction, which is wired only for 0.
 * Both receive this adapter, the position and the key.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemDialpadBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity
import listener.DialpadClickAction
import listener.DialpadLongClickAction
import model.DialpadEntity
import app.ui.setVisible

class DialpadAdapter(
    onItemClick: CallActivity.DialpadKeyListener,
    onItemLongClick: CallActivity.DialpadLongClickListener,
) : RecyclerView.Adapter<DialpadAdapter.ViewHolder>() {

    /**
     * The CallActivity listener types are stored as ItemClickListener<DialpadEntity>, so they must
     * implement that interface.
     */
    val onItemClick: ItemClickListener<DialpadEntity> = onItemClick
    val onItemLongClick: ItemClickListener<DialpadEntity> = onItemLongClick

    val keys: List<DialpadEntity> = listOf(
        DialpadEntity("1", null),
        DialpadEntity("2", listOf("A", "B", "C")),
        DialpadEntity("3", listOf("D", "E", "F")),
        DialpadEntity("4", listOf("G", "H", "I")),
        DialpadEntity("5", listOf("J", "K", "L")),
        DialpadEntity("6", listOf("M", "N", "O")),
        DialpadEntity("7", listOf("P", "Q", "R", "S")),
        DialpadEntity("8", listOf("T", "U", "V")),
        DialpadEntity("9", listOf("W", "X", "Y", "Z")),
        DialpadEntity("*", null),
        DialpadEntity("0", listOf("+")),
        DialpadEntity("#", null),
    )
    /**
     * Background image resource applied to every key on bind. Rows that are already bound keep the
     * old background until they are bound again.
     */
    var bgResId: Int = 0

    class ViewHolder(val binding: ItemDialpadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDialpadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dialpadKey = keys[position]
        holder.binding.apply {
            // Positions 9 and 11 hold * and # in keys. They hide both text views and show ivSign
            // instead.
            if (position == 9 || position == 11) {
                ivSign.setVisible(true)
                tvLetter.setVisible(false)
                tvNumber.setVisible(false)
                if (position == 9) {
                    ivSign.setImageResource(R.mipmap.ic_dialpad_star)
                } else {
                    ivSign.setImageResource(R.mipmap.ic_dialpad_hash)
                }
            } else {
                ivSign.setVisible(false)
                tvLetter.setVisible(true)
                tvNumber.setVisible(true)

                // Letters are joined with no separator, so key 7 shows PQRS, and a key whose
                // letters are null, such as 1, shows an empty string.
                tvLetter.text = dialpadKey.letters?.joinToString("") ?: ""
                tvNumber.text = dialpadKey.string
            }
            root.setOnClickListener(
                DialpadClickAction(this@DialpadAdapter, position, dialpadKey)
            )
            ivBg.setImageResource(bgResId)
            // Only position 10, the 0 key whose letters list holds +, gets a long-click handler.
            if (position == 10) {
                root.setOnLongClickListener(
                    DialpadLongClickAction(this@DialpadAdapter, position, dialpadKey)
                )
            }
        }
    }

    override fun getItemCount() = keys.size
}
