/*
 * Shows a back button and a list driven by HomeToolAdapter, and logs a page-display event through
 * EventTracker each time the activity is created.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import analytics.EventTracker
import android.os.Bundle
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActPhoneInfoBinding
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeToolAdapter
import app.ui.setOnClickAction

class PhoneInfoActivity : BaseActivity() {

    val binding by lazy { ActPhoneInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventTracker.logEvent("phone_info_page_display")
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        // The list's rows come entirely from HomeToolAdapter, built with null and this activity.
        binding.rv.adapter = HomeToolAdapter(null, this)

    }
}
