package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity

/**
 * Hiển thị thông tin nhà mạng trên UI.
 *
 * @param carrier Tên nhà mạng
 * @param numberType Loại số điện thoại
 */
fun showCarrierText(activity: ContactDetailActivity, carrier: String?, numberType: String?) {
    // Each missing part becomes the unknown label, giving text such as "unknown - mobile".
    val displayText = buildString {
        // Nếu nhà mạng rỗng thì hiển thị "Không xác định"
        append(if (carrier.isNullOrEmpty()) {
            activity.getString(R.string.common_unknown)
        } else {
            carrier
        })
        
        // The separator is always written, even when both parts are unknown.
        append(" - ")
        
        // Nếu loại số rỗng thì hiển thị "Không xác định"
        append(if (numberType.isNullOrEmpty()) {
            activity.getString(R.string.common_unknown)
        } else {
            numberType
        })
    }
    
    activity.binding.tvCarrier.text = displayText
}
