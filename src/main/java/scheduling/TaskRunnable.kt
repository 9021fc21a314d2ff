package scheduling

import android.app.Dialog
import androidx.constraintlayout.core.state.c_2
import com.applovin.impl.ps
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider
import transport.TransportContext
import transport.TransportEvent

/**
 * The four untyped slots are cast according to type when run, so a slot of the wrong class throws
 * ClassCastException.
 */
class TaskRunnable(
    @JvmField val allRestaurantsVisible: Any?,
    @JvmField val gigsAndHubsDateDTO: Any?,
    @JvmField val gigsVisible: Any?,
    @JvmField val tabType: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val transportContext = gigsAndHubsDateDTO as TransportContext
                val transportFactory = this.tabType as TransportEvent
                val eventInternal = gigsVisible as c_2
                val primaryRecycledViewPool = allRestaurantsVisible as AppOpenAdRequest
                // Exceptions inside this block are logged as warnings and not propagated. The
                // casts above sit outside it.
                try {
                    // The backend is looked up by name. An unregistered name logs a warning and
                    // schedules nothing.
                    val pair = primaryRecycledViewPool.transports[transportContext.getBackendName()]
                    if (pair == null) {
                        val errorMsg = String.format("Transport backend '%s' is not registered", transportContext.getBackendName())
                        AppOpenAdRequest.logger.warning(errorMsg)
                        IllegalArgumentException(errorMsg)
                    } else {
                        val encodedPayload = pair.decorate(transportFactory)
                        primaryRecycledViewPool.executor.execute(
                            ps(primaryRecycledViewPool, transportContext, encodedPayload, 3)
                        )
                    }
                } catch (e: Exception) {
                    AppOpenAdRequest.logger.warning("Error scheduling event ${e.message}")
                }
            }
            1 -> {
                val dialog = allRestaurantsVisible as Dialog
                val activity = gigsAndHubsDateDTO as LocationSharingActivity
                val bean = gigsVisible as FriendBean.DataDTO
                val newName = tabType as String

                // Dismisses only a dialog that is still showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Renames the first friend whose token matches the bean's and refreshes only that
                // row. With no match the list is unchanged, and without an adapter the whole step
                // is skipped.
                activity.friendAdapter?.let { adapter ->
                    val firebaseKey: String = bean.friendFcmToken
                    val friends = adapter.friends
                    for (index in 0 until friends.size) {
                        val d: FriendBean.DataDTO = friends[index]
                        if (d.friendFcmToken.equals(firebaseKey)) {
                            d.friendUserName = newName
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
                // The title updates even when no adapter exists.
                activity.binding.tvTitle.text = newName
                // Clears the activity's selectedFriend, then shows the adapter's selected friend
                // on the map again.
                activity.friendAdapter?.selectedFriend?.let { selected ->
                    activity.selectedFriend = null
                    activity.showFriendOnMap(selected)
                }
            }
            else -> {
                // Any other type value passes the four slots, cast, to MraidJsLoader.a.
                MraidJsLoader.a(
                    allRestaurantsVisible as MraidJsLoader.DownloadResultListener,
                    gigsAndHubsDateDTO as PathProvider,
                    gigsVisible as Downloader,
                    tabType as VungleThreadPoolExecutor
                )
            }
        }
    }
}
