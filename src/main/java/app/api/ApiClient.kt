/*
 * Wraps HttpClient.post so that every outcome reaches the listener as a callback, not as a return
 * value or an exception.
 */
package app.api

/**
 * One request to the location-sharing backend: the runnables below (ShareCodeFetcher,
 * FriendAdder, ...) post their body through [post], and the answer (the raw JSON envelope) or the
 * failure goes to [listener].
 */
class ApiClient {
    interface ResultListener {
        /** [result] is the response body, a JSON String. */
        fun onSuccess(result: Any?)
        fun onError()
    }

    @JvmField
    var listener: ResultListener? = null

    fun post(path: String, body: Any) {
        // Any exception from the request, such as a timeout, is printed and then treated like an
        // HTTP error.
        val json = try {
            HttpClient.post(path, body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // With no listener set, the answer is dropped.
        if (json == null) listener?.onError() else listener?.onSuccess(json)
    }
}
