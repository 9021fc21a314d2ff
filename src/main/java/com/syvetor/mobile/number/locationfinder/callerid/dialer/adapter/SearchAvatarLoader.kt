/*
 * Loads a given Bitmap into the search row's ivHead as a circle through Glide. It shows the
 * default avatar while loading and icon_locator_head_default if the load fails.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCallSearchBinding

class SearchAvatarLoader(val binding: ItemCallSearchBinding) : Function1<Bitmap, Unit> {
    override fun invoke(it: Bitmap) {
        Glide.with(binding.root.context)
            .load(it)
            .circleCrop()
            .placeholder(R.mipmap.ic_call_default_avatar)
            .error(R.mipmap.icon_locator_head_default)
            .into(binding.ivHead)
    }

}
