/*
 * Serves one of two fixed lists, chosen by whether a HomeActivity is passed. With an activity it
 * shows six home tools. Without one it shows three system items, reads their labels from
 * phoneInfoActivity, and gives rows a taller minimum height. Each item is a pair of string and
 * icon resource ids. Clicks go to ActionClickListener variants, with mode 0 for tools and 1 for
 * system items.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtil
import app.ui3.ActionClickListener
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemMainToolBinding
import com.syvetor.mobile.number.locationfinder.callerid.device.PhoneInfoActivity

class HomeToolAdapter(
    private val activity: HomeActivity? = null,
    val phoneInfoActivity: PhoneInfoActivity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each pair is (label string id, icon id). The array order is the row order.
     */
    private val toolItems = arrayOf(
            Pair(R.string.phone_info, R.mipmap.icon_main_phone_info),
            Pair(R.string.common_title_area_codes, R.mipmap.icon_main_area_code),
            Pair(R.string.flash_alert, R.mipmap.icon_main_flash),
            Pair(R.string.call_blocker, R.mipmap.icon_main_black),
            Pair(R.string.speedometer, R.mipmap.icon_main_speedometer),
            Pair(R.string.compass, R.mipmap.icon_main_compass),
    )

    private val systemItems = arrayOf(
        Pair(R.string.system_info, R.mipmap.icon_system_info),
        Pair(R.string.device_info, R.mipmap.icon_device_info),
        Pair(R.string.data_usage, R.mipmap.icon_data_usage),

        )

    class ViewHolder(val binding: ItemMainToolBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * viewType is ignored. Only system-mode rows get a minimum height of 110 dp, converted to
     * pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (activity!= null) {
            ViewHolder(ItemMainToolBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(ItemMainToolBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                root.apply {
                    minHeight = DisplayUtil.dpToPx(110f)
                }
            })

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            // Uses the same null test as getItemCount, so position always falls inside the array
            // chosen there.
            if (activity!=null) {

                binding.apply {
                    iv.setImageResource(toolItems[position].second)
                    tv.text = activity.getText(toolItems[position].first)
                }
                // The home tools' clicks (event, then the tool's screen).
                binding.root.setOnClickListener(ActionClickListener(0, holder, activity))
            } else {
                binding.apply {
                    iv.setImageResource(systemItems[position].second)
                    // If phoneInfoActivity is null, the label is set to null and the row shows no
                    // text.
                    tv.text = phoneInfoActivity?.getText(systemItems[position].first)
                }
                // The row position matches systemItems order: 0 system info, 1 device info, 2 data
                // usage.
                binding.root.setOnClickListener(app.dialog.ActionClickListener(1, holder, this@HomeToolAdapter))
            }
        }

    }

    /**
     * For example, 6 rows when built from the home screen and 3 otherwise.
     */
    override fun getItemCount(): Int = if (activity!=null) toolItems.size else systemItems.size

}
