/*
 * Handles two kinds of clicks, picked by kind, which also fixes what target and extra must be.
 * Kind 0 is a home tool tile: the holder's position chooses a screen, logs the choice and opens
 * it, mostly through the home activity's trackHomeClick. Kind 1 is a colour swatch whose position
 * is checked and passed with its colour to the adapter's callback. Any other kind does nothing,
 * and a target or extra of the wrong type fails the cast with ClassCastException.
 */
package app.ui3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.areacode.AreaActivity
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity
import com.syvetor.mobile.number.locationfinder.callerid.compass.CompassActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.PhoneInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeToolAdapter
import com.syvetor.mobile.number.locationfinder.callerid.speedometer.SpeedActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ColorsAdapter

// Kind 2 reloaded an ad-SDK loader that no app code builds; it is cut.
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = target as HomeToolAdapter.ViewHolder
                val activity = extra as HomeActivity
                // The tile's current adapter position picks the tool; position -1, which a
                // detached holder reports, and anything above 5 fall to the no-op branch.
                when (holder.adapterPosition) {
                    0 -> {
                        EventTracker.logEvent("main_page_click", "phone_info")
                        // Phone info always opens straight with startActivity, skipping
                        // trackHomeClick.
                        activity.startActivity(
                            Intent(
                                activity,
                                PhoneInfoActivity::class.java
                            )
                        )
                        return
                    }

                    1 -> {
                        EventTracker.logEvent("main_page_click", "area_codes")
                        // Area codes, flash alert, speedometer and compass all open via the
                        // activity's trackHomeClick rather than startActivity.
                        activity.trackHomeClick(
                            Intent(
                                activity,
                                AreaActivity::class.java
                            )
                        )
                        return
                    }

                    2 -> {
                        EventTracker.logEvent("main_page_click", "flash_alert")
                        activity.trackHomeClick(
                            Intent(
                                activity,
                                FlashAlertAct::class.java
                            )
                        )
                        return
                    }

                    3 -> {
                        EventTracker.logEvent("main_page_click", "call_blocker")
                        val intent = Intent(activity, BlockNumActivity::class.java)
                        // Without READ_CALL_LOG granted the blocker screen opens directly; once
                        // granted it goes through trackHomeClick like the other tools.
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_CALL_LOG
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            activity.startActivity(intent)
                            return
                        } else {
                            activity.trackHomeClick(intent)
                            return
                        }
                    }

                    4 -> {
                        EventTracker.logEvent("main_page_click", "speedometer")
                        activity.trackHomeClick(
                            Intent(
                                activity,
                                SpeedActivity::class.java
                            )
                        )
                        return
                    }

                    5 -> {
                        EventTracker.logEvent("main_page_click", "compass")
                        activity.trackHomeClick(
                            Intent(
                                activity,
                                CompassActivity::class.java
                            )
                        )
                        return
                    }

                    else -> {
                        return
                    }
                }
            }

            1 -> {
                val holder = target as ColorsAdapter.ViewHolder
                val adapter = extra as ColorsAdapter
                // absoluteAdapterPosition can be -1 or stale after list changes, so it is checked
                // against the colour list before indexing.
                val pos = holder.absoluteAdapterPosition
                if (pos < 0 || pos >= adapter.colors.size) {
                    return
                }
                // A null callback means the click is ignored; otherwise it gets the colour and its
                // position, for example colors[3] and 3.
                adapter.onColorChanged?.invoke(adapter.colors[pos], pos)
                return
            }

        }
    }
}
