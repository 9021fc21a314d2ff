/*
 * Turns a byte count into MB text, or GB past 1024 MB, with two decimals: 3,145,728 bytes gives
 * "3.00 MB" and 524,288 gives ".50 MB".
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import java.text.DecimalFormat

object FileSizeFormatter {
    @JvmStatic
    fun formatFileSize(fileSize: Long): String {
        // Whole kilobytes first, then megabytes as a float
        var sizeMB = fileSize / 1024 / 1024f
        var unit = "MB"
        if (sizeMB > 1024) {
            sizeMB /= 1024
            unit = "GB"
        }
        val df = DecimalFormat("#.00 $unit")
        return df.format(sizeMB)
    }
}
