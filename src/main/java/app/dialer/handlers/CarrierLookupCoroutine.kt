package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lấy thông tin nhà mạng của số điện thoại.
 * Hiển thị kết quả trên UI thread.
 *
 * @param number Số điện thoại cần tra cứu
 */
suspend fun lookupCarrier(activity: ContactDetailActivity, number: String?) {
    // The constructor call is kept for its side effect, since the default code is then read from
    // the companion.
    val activityContext = activity.currentActivity
    CountryPrefs(activityContext)
    val defaultCountryCode = CountryPrefs.getDefaultCountryCode()
    
    // Both lookups run on the caller's dispatcher before switching to Main, so this should be
    // called off the main thread.
    val carrier = PhoneUtils.getCarrierName(activityContext, number, defaultCountryCode)
    val numberType = PhoneUtils.getNumberType(activityContext, number, defaultCountryCode)
    
    // Chuyển sang UI thread để hiển thị kết quả
    withContext(Dispatchers.Main) {
        // The text view must only be updated on the main thread.
        showCarrierText(activity, carrier, numberType)
    }
}
