package com.syvetor.mobile.number.locationfinder.callerid.util

object DeviceNameUtils {
    /**
     * The name to show for a device: its model, capitalised ([humanizedModel]), unless the model
     * is only the codename, in which case the codename ([device]) is shown as it is.
     */
    @JvmStatic
    fun getDeviceName(device: String?, model: String?, humanizedModel: String?): String {
        if (model.isNullOrEmpty()) return device ?: ""
        return humanizedModel ?: model
    }
}
