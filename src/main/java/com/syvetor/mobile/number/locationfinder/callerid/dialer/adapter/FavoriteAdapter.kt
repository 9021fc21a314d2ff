/*
 * Binds favorite contacts to rows that show a name and an avatar. A tap on a row goes to
 * FavoriteClickAction together with this adapter, the row position and the contact. The contacts
 * list is read directly by position, so whoever replaces or edits it must notify the adapter. Each
 * contact's avatar comes from one of three sources: the contact photo, an uppercase initial, or a
 * default image.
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
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemFavoriteContactBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.FavoriteFragment
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import listener.FavoriteClickAction
import java.util.Locale
import java.util.regex.Pattern
import app.ui.setVisible

class FavoriteAdapter(
    context: FragmentActivity,
    var contacts: ArrayList<ContactsEntity>,
    onContactClick: FavoriteFragment.FavoriteClickListener,
) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    val context: Context = context
    val onContactClick: ItemClickListener<ContactsEntity> = onContactClick

    class ViewHolder(val binding: ItemFavoriteContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        val binding = holder.binding
        binding.apply {
            // An empty name falls back to the number as the row title.
            tvName.text = if (TextUtils.isEmpty(contact.name)) {
                contact.number
            } else {
                contact.name
            }
            val context = context
            // A positive phoneId selects the photo branch, but the photo URI is built from
            // contactId under ContactsContract.Contacts.CONTENT_URI.
            if (contact.phoneId.toLong() > 0) {
                // Glide is given the application context, so this load follows the application
                // lifecycle rather than the hosting activity's.
                Glide.with(context.applicationContext).asBitmap().load(
                    ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contact.contactId.toLong()
                    )
                ).circleCrop().into(ivAvatar)
                tvAcronym.setVisible(false)
            } else if (!TextUtils.isEmpty(contact.name)) {
                // Taking the first character is in range because this branch requires a non-empty
                // name. A first character that is a digit or a plus, as in +1555, gets the default
                // avatar, while alice shows A over bg_avatar_name.
                val first = contact.name.substring(0, 1)
                val p = Pattern.compile("[0-9]|\\+")
                if (p.matcher(first).matches()) {
                    tvAcronym.visibility = View.GONE
                    Glide.with(context.applicationContext).load(R.mipmap.ic_call_default_avatar)
                        .circleCrop()
                        .into(ivAvatar)
                } else {
                    tvAcronym.text = contact.name.substring(0, 1).uppercase(Locale.getDefault())
                    tvAcronym.visibility = View.VISIBLE
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_avatar_name))
                }
            } else {
                tvAcronym.visibility = View.GONE
                Glide.with(context.applicationContext).load(R.mipmap.ic_call_default_avatar)
                    .circleCrop()
                    .into(ivAvatar)
            }
            // The position is captured at bind time, so it matches the list only until items move
            // without a rebind.
            root.setOnClickListener(FavoriteClickAction(this@FavoriteAdapter, position, contact))
        }
    }

    override fun getItemCount(): Int = contacts.size
}
