/*
 * A callback that opens a RateDialog only when the rating result is false and the activity is
 * still alive.
 */
package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity

class ShowRateDialogOnResult(private val activity: BaseActivity?) :
    ((Boolean) -> Unit) {

    override fun invoke(rateResult: Boolean) {
        if (activity != null && !activity.isFinishingOrDestroyed() && !rateResult) {
            RateDialog(activity).show()
        }
    }

}
