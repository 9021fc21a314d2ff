/*
 * Formats a timestamp in epoch milliseconds with the platform's DateUtils, in the device locale; a
 * null context gives an empty string.
 */
package common

import android.content.Context
import android.text.format.DateUtils

/** A call's date as the call lists show it: the time for today's calls, date and time otherwise. */
fun formatDate(context: Context?, date: Long): String {
    if (context == null) return ""
    val flags = if (DateUtils.isToday(date)) DateUtils.FORMAT_SHOW_TIME
    else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
    return DateUtils.formatDateTime(context, date, flags)
}
