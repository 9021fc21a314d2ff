/*
 * Binds frequently contacted people to rows that show a name, an avatar and a locate button,
 * reading contacts directly by position. Each bind picks one avatar source: the contact photo when
 * phoneId is positive, an uppercase initial when the name starts with anything other than a digit
 * or +, or otherwise the default image. A tap on the row goes to FrequentClickAction and a tap on
 * the locate button goes to HistoryClickListener. Both receive this adapter, the contact and the
 * position captured at bind time.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listener.ValueCallback
import com.bumptech.glide.Glide
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCellContactDataBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.FavoriteFragment.FrequentClickListener
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.FavoriteFragment.FrequentLocateClickListener
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import listener.FrequentClickAction
import listener.HistoryClickListener
import java.util.Locale
import java.util.regex.Pattern
import app.ui.setVisible

class FrequentlyContactAdapter(
    context: FragmentActivity,
    var contacts: ArrayList<ContactsEntity>,
    onItemClick: FrequentClickListener,
    onLocateClick: FrequentLocateClickListener,
) : RecyclerView.Adapter<FrequentlyContactAdapter.ViewHolder>() {

    val context: Context = context
    /**
     * Both FavoriteFragment listener types are stored as ValueCallback<ContactsEntity>, so they
     * must implement that interface.
     */
    val onItemClick: ValueCallback<ContactsEntity> = onItemClick
    val onLocateClick: ValueCallback<ContactsEntity> = onLocateClick

    class ViewHolder(val binding: ItemCellContactDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCellContactDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position] ?: return
        val binding = holder.binding
        binding.apply {
            // With an empty name the row shows the number instead. For example, a contact stored
            // only as 5550100 is titled 5550100.
            tvName.text = if (TextUtils.isEmpty(contact.name)) {
                contact.number
            } else {
                contact.name
            }
            val context = context
            if (contact.phoneId.toLong() > 0) {
                // Unlike FavoriteAdapter, this code gives Glide the activity context, so the
                // request follows the activity's lifecycle. The URI uses contactId even though
                // phoneId chose this branch.
                Glide.with(context).asBitmap().load(
                    ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contact.contactId.toLong()
                    )
                ).circleCrop().into(ivHead)
                tvAcronym.setVisible(false)
            } else if (!TextUtils.isEmpty(contact.name)) {
                // The name is non-empty here, so substring(0, 1) stays in range. The pattern
                // matches a single digit or a plus sign.
                val first = contact.name.substring(0, 1)
                val p = Pattern.compile("[0-9]|\\+")
                if (p.matcher(first).matches()) {
                    // Every branch sets both the ivHead image and the tvAcronym visibility, so a
                    // recycled row never keeps the previous contact's avatar or initial.
                    tvAcronym.visibility = View.GONE
                    Glide.with(context).load(R.mipmap.ic_call_default_avatar)
                        .circleCrop()
                        .into(ivHead)
                } else {
                    tvAcronym.text = contact.name.substring(0, 1).uppercase(Locale.getDefault())
                    tvAcronym.visibility = View.VISIBLE
                    ivHead.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_avatar_name))
                }
            } else {
                tvAcronym.visibility = View.GONE
                Glide.with(context).load(R.mipmap.ic_call_default_avatar)
                    .circleCrop()
                    .into(ivHead)
            }
            root.setOnClickListener(FrequentClickAction(this@FrequentlyContactAdapter, contact, position))
            // The locate button gets its own handler, separate from the row. The fourth argument,
            // 0, is passed to HistoryClickListener as given.
            ivLocate.setOnClickListener(HistoryClickListener(this@FrequentlyContactAdapter, contact, position, 0))
        }
    }

    override fun getItemCount(): Int = contacts.size
}
