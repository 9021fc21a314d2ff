/*
 * Starts a LocationServer and, in the constructor, writes its base URL to the location.api.base
 * system property, so app code running later in the test reaches this server. stop() undoes both
 * steps. post, register and shareCode act for a second user by sending JSON over plain
 * HttpURLConnection. signInApp registers the app's own user under the install's messaging token
 * and writes the preferences the app reads for a signed-in user. pushesFor drains the queued
 * pushes for a token, and waitUntil lets posted work run between checks.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location

import android.os.Looper
import app.api.PrefUtils
import appbase.AppContext
import backend.location.LocationServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs the location backend replacement on a free port for a test, points the app at it (the
 * "location.api.base" setting) and plays the second user, who talks to the backend directly.
 */
class LocationTestSupport {
    val server: LocationServer = LocationServer.start(0)
    private var stopped = false

    init {
        System.setProperty("location.api.base", server.baseUrl())
    }

    fun stop() {
        if (stopped) return
        stopped = true
        System.clearProperty("location.api.base")
        server.stop()
    }

    /**
     * Serialises body with Gson, POSTs it to baseUrl() + path and parses the reply as a JSON
     * object. Paths are passed without a leading slash and appended as they are. A 4xx or 5xx
     * reply makes inputStream throw, so a rejected call fails the test at this point.
     */
    fun post(path: String, body: Any): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // doOutput must be set before outputStream is opened. Closing the stream via use ends the
        // request body.
        conn.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return conn.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonObject }
    }

    /** Registers a user as another device would; returns the user's id. */
    fun register(name: String, token: String, color: String = "#FF7629"): Long =
        post("user/register", mapOf("userName" to name, "fcmToken" to token, "avatarColor" to color, "uniqueCode" to "device-$name"))
            .getAsJsonObject("data").get("userId").asLong

    /**
     * Reads data.shareCode from the reply. Another user passes this code to friend/add to become
     * this user's friend.
     */
    fun shareCode(userId: Long): String =
        post("share/code", mapOf("userId" to userId)).getAsJsonObject("data").get("shareCode").asString

    /**
     * The install's token: FirebaseInitProvider is created as at process start on a device, and
     * the Firebase Messaging stand-in it starts issues the token it pulls pushes for.
     */
    val appToken: String by lazy {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        FirebaseMessaging.token(AppContext.context)
    }

    /** Signs the app's user in the way SignInActivity leaves it (prefs "user_id", "account", "save_token"). */
    fun signInApp(name: String): Long {
        // Registered under appToken, the same token stored below as save_token.
        val id = register(name, appToken, "#3B6BE8")
        // commit() writes synchronously, unlike apply(), so app code started right after this call
        // already sees the signed-in user.
        PrefUtils.getEditor(AppContext.context).putString("user_id", id.toString()).putString("account", name)
            .putString("save_token", appToken).putString("SAVE_AVATAR_BG_COLOR", "#3B6BE8").commit()
        return id
    }

    /** Pushes waiting in the relay for [token] (taken off the queue). */
    fun pushesFor(token: String): List<JsonObject> {
        // The GET relies on HttpURLConnection's default method. The data array holds one object
        // per waiting push and is empty when none are waiting.
        val conn = URL(server.baseUrl() + "fcm/poll?token=$token").openConnection() as HttpURLConnection
        val reply = conn.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonObject }
        return reply.getAsJsonArray("data").map { it.asJsonObject }
    }

    companion object {
        /** Lets background work (executor, IO coroutines) and the main looper run until [done]. */
        fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
            // Wall-clock deadline. With the default 10_000 ms and 20 ms sleeps, this gives roughly
            // 500 checks.
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                // Idling first delivers anything background work has posted to the main thread,
                // such as LiveData updates, before done() is checked.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            // One final idle and check after the deadline, so a result that arrived during the
            // last sleep still counts. Otherwise check() throws IllegalStateException naming the
            // timeout.
            shadowOf(Looper.getMainLooper()).idle()
            check(done()) { "condition not reached in $timeoutMs ms" }
        }
    }
}
