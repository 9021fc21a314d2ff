/*
 * Handles the server's reply to a submitted friend code on the enter-code screen. The JSON text is
 * parsed into an AccountBean, and its code picks one outcome, each logged under the
 * enter_code_submit event. Failure outcomes show a dialog on the UI thread, either directly or
 * through EnterCodeResultRunnable. Success notifies the friend, publishes the new friend on
 * LocationMapViewModel and closes the screen. The small action classes are callables handed to
 * dialogs or to runOnUiThread; the argument-free ones do nothing and are shared through their
 * companion instances.
 */
package app.location.sharing

import app.api.ApiClient
import app.api.HttpClient
import app.api.PushCommandRouter
import app.dialog.FriendInfoDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.EventTracker

/**
 * Created per request with the screen that submitted the code, and every outcome reports back to
 * that activity.
 */
class EnterCodeRequestCallback(
    private val activity: EnterCodeActivity
) : ApiClient.ResultListener {

    override fun onSuccess(result: Any?) {
        // Runs before parsing, so the progress dialog closes even when the parsed bean is null and
        // nothing else happens.
        activity.dismissProgressDialog()
        val accountBean = HttpClient.gson.fromJson(result as String, AccountBean::class.java)
        accountBean?.let {
            // Every branch except the fallback routes its UI work through
            // currentActivity.runOnUiThread, while the fallback calls showNetworkErrorDialog
            // directly.
            when (it.code) {
                5304 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_wrong_code")
                    // Type 0 selects the invalid-code dialog in EnterCodeResultRunnable; the 5305
                    // branch passes 1 for the expired one.
                    activity.currentActivity
                        .runOnUiThread(EnterCodeResultRunnable(activity, 0))
                }

                5316 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_me_reach_limit")
                    activity.currentActivity.runOnUiThread {
                        FriendInfoDialog(
                            activity, activity.getString(R.string.friend_limit_reached),
                            activity.getString(R.string.friend_limit_reached_des), activity.getString(R.string.ok)
                        ).show()
                    }
                }

                5317 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_friend_reach_limit")
                    activity.currentActivity.runOnUiThread {
                        FriendInfoDialog(
                            activity, activity.getString(R.string.friend_friend_limit_reached),
                            activity.getString(R.string.friend_friend_limit_reached_des), activity.getString(R.string.ok),
                            action = FriendLimitAction.instance
                        ).show()
                    }
                }

                5318 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_already_friend")
                    // An already-friend reply is handled like a success for navigation: it
                    // refreshes the friend list, selects this friend and closes the screen, but
                    // sends no status push.
                    activity.currentActivity.runOnUiThread(
                        FriendAddedSuccessAction(it, activity)
                    )
                }

                5305 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_expired_code")
                    activity.currentActivity.runOnUiThread(
                        EnterCodeResultRunnable(activity, 1)
                    )
                }

                5315 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "fail_my_code")
                    activity.currentActivity.runOnUiThread {
                        FriendInfoDialog(
                            activity, activity.getString(R.string.this_is_my_code),
                            activity.getString(R.string.this_is_my_code_des), activity.getString(R.string.ok)
                        ).show()
                    }
                }

                1 -> {
                    EventTracker.logEventWithValue("enter_code_submit", "success")
                    // The friend's push token comes from the same reply and is reused by
                    // FriendAddedAction as the selected token.
                    PushCommandRouter.sendStatus(activity.currentActivity, "1001", it.data.friendFcmToken)

                    activity.currentActivity
                        .runOnUiThread(FriendAddedAction(it, activity))

                    // Restart tracking on the running location service after one second.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(1_000L)
                        // With ?. nothing happens when no service instance exists once the delay
                        // ends.
                        LocationHistoryService.instance?.startTracking()
                    }
                }

                else -> {
                    // Any code not listed above, including unknown ones, is counted and shown as a
                    // network error.
                    EventTracker.logEventWithValue("enter_code_submit", "fail_network_error")
                    activity.showNetworkErrorDialog()
                }
            }
        }
    }

    override fun onError() {
        // Transport failures share the fallback's event value and dialog.
        EventTracker.logEventWithValue("enter_code_submit", "fail_network_error")
        activity.showNetworkErrorDialog()
    }

    /**
     * Shared no-op action given to the invalid-code dialog in EnterCodeResultRunnable.
     */
    class WrongCodeAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = WrongCodeAction()
        }
    }

    class NoopAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = NoopAction()
        }
    }

    /**
     * No-op action passed to the friend's-friend-limit dialog for code 5317.
     */
    class FriendLimitAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = FriendLimitAction()
        }
    }

    class EmptyAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = EmptyAction()
        }
    }

    /**
     * No-op action given to the expired-code dialog in EnterCodeResultRunnable.
     */
    class ExpiredCodeAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = ExpiredCodeAction()
        }
    }

    /**
     * Runs on the UI thread after a successful add. It sets refreshFriends to true and
     * selectedToken to the friend's push token on the shared LocationMapViewModel, then finishes
     * the activity, so both values are set before the screen closes.
     */
    class FriendAddedAction(
        private val bean: AccountBean,
        private val activity: EnterCodeActivity
    ) : () -> Unit {
        override fun invoke() {
            LocationMapViewModel.refreshFriends.value = true
            LocationMapViewModel.selectedToken.value = bean.data.friendFcmToken
            activity.finish()
        }
    }

    /**
     * Used for code 5318 and performs the same three steps as FriendAddedAction for a friend who
     * was already added.
     */
    class FriendAddedSuccessAction(
        private val bean: AccountBean,
        private val activity: EnterCodeActivity
    ) : () -> Unit {
        override fun invoke() {
            LocationMapViewModel.refreshFriends.value = true
            LocationMapViewModel.selectedToken.value = bean.data.friendFcmToken
            activity.finish()
        }
    }
}
