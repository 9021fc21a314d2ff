/*
 * Makes blocking JSON POSTs to the backend. It joins the base URL with a relative path, sends the
 * body as Gson JSON, and returns the text of a 200 reply. Network failures throw to the caller;
 * ApiClient turns them into onError.
 */
package app.api

import android.content.Context
import appbase.AppContext
import com.google.gson.Gson
import com.syvetor.mobile.number.locationfinder.callerid.R
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend's HTTP side. The base URL is the string resource `location_api_base_url` (a
 * setting); the system property `location.api.base`, when set, takes its place (tests point it at
 * the replacement server they start).
 */
object HttpClient {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun baseUrl(context: Context): String {
        // An empty property counts as unset.
        val base = System.getProperty("location.api.base").takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.location_api_base_url)
        // Ensures one trailing slash, so base "…/api" and path "share/code" join as
        // "…/api/share/code".
        return if (base.endsWith("/")) base else "$base/"
    }

    /** Posts [body] as JSON to [path]; returns the response body, or null for an HTTP error. */
    @JvmStatic
    fun post(path: String, body: Any): String? {
        val conn = URL(baseUrl(AppContext.context) + path).openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 15_000
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
        return try {
            // Only 200 counts; any other code, even another 2xx, gives null.
            if (conn.responseCode != 200) null
            else conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            // Runs on both paths, so the connection is released even when reading the body throws.
            conn.disconnect()
        }
    }
}
