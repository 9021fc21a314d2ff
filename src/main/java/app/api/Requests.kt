/*
 * Each class is a Runnable that makes one backend call through its ApiClient, so the answer
 * reaches that client's listener. run() blocks on the network, which Android forbids on the main
 * thread. The caller's user id is read when run() starts, not at construction.
 */
package app.api

import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationUploadEntity

/** The signed-in user's id (pref "user_id"), sent with every request as the caller. */
internal fun myUserId(): String = PrefUtils.getString(AppContext.context, "user_id", "") ?: ""

/** Asks for this user's 24 h share code (a live one or a fresh one). */
class ShareCodeFetcher(private val client: ApiClient) : Runnable {
    override fun run() = client.post("share/code", mapOf("userId" to myUserId()))
}

/** Adds the owner of [code] as a friend. */
class FriendAdder(private val client: ApiClient, private val code: String) : Runnable {
    override fun run() = client.post("friend/add", mapOf("userId" to myUserId(), "shareCode" to code))
}

/** Ends the friendship with [friendUserId]. */
class FriendRemover(private val client: ApiClient, private val friendUserId: String) : Runnable {
    override fun run() = client.post("friend/delete", mapOf("userId" to myUserId(), "friendUserId" to friendUserId))
}

/** Changes this user's name and/or push token ("" leaves a value unchanged). */
class UserUpdater(private val client: ApiClient, private val name: String, private val token: String) : Runnable {
    override fun run() = client.post(
        "user/update",
        mapOf("userId" to myUserId(), "userName" to name, "fcmToken" to token)
    )
}

/** Fetches the unread friend notices (2 = became friends, 4 = deleted). */
class NotifyFetcher(private val client: ApiClient) : Runnable {
    override fun run() = client.post("friend/notify", mapOf("userId" to myUserId()))
}

/** Per-day point counts of [userId]'s history (the last 8 days, today first). */
class LocationCountFetcher(private val client: ApiClient, private val userId: String) : Runnable {
    /**
     * userId names whose history is read and callerId who is asking; the two differ when another
     * user's counts are fetched.
     */
    override fun run() = client.post("location/count", mapOf("userId" to userId, "callerId" to myUserId()))
}

/** [userId]'s points of one day ([date] = yyyyMMdd), newest first. */
class LocationFetcher(private val client: ApiClient, private val userId: String, private val date: String) : Runnable {
    /**
     * The date is sent as given; nothing here checks it against yyyyMMdd.
     */
    override fun run() = client.post(
        "location/list",
        mapOf("userId" to userId, "date" to date, "callerId" to myUserId())
    )
}

/** Uploads recorded points; the server keeps one per (userId, endTime). */
class LocationUploader(private val client: ApiClient, private val list: List<LocationUploadEntity>) : Runnable {
    /**
     * The list goes as a bare JSON array body, with no user id added.
     */
    override fun run() = client.post("location/upload", list)
}
