/*
 * Starts the favourite toggle for one contact as a coroutine on the IO dispatcher in the
 * activity's lifecycleScope, so the coroutine is cancelled when that lifecycle is destroyed.
 */
package app.dialer.handlers

import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarEventLauncher(
    private val activity: ContactDetailActivity,
    private val contactId: Long
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            StarEventCoroutine(activity, contactId).run()
        }
    }
}
