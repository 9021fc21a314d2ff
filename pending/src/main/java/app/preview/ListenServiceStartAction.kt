package app.preview

import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity

/** After "Apply it": starts the service that listens for calls and shows the chosen theme. */
class ListenServiceStartAction(val target: PreviewELActivity) : Runnable {
    override fun run() {
        ListenPhoneService.start(target)
    }
}
