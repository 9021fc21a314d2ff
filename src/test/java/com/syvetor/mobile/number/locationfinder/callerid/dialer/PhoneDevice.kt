/*
 * A fake device for dialer tests: the contacts provider (contacts, phone rows and phone lookup)
 * and the call log, over one in-memory SQLite database. Building a PhoneDevice creates the three
 * tables, stores the device in `current` and registers one Provider class under both authorities.
 * Provider reads `current.db` on every query, so the last device built serves all queries. Tests
 * add rows with contact and call. The companion's handles makes an intent resolvable, and waitFor
 * polls the main looper until the dialer's background work has shown up.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The device the dialer reads, fed by the test: the contacts provider (contacts, their phone rows,
 * phone lookup) and the call log, both over one in-memory SQLite database.
 */
class PhoneDevice {
    /**
     * `create(null)` opens an in-memory database. The column names follow the Android provider
     * columns, such as display_name, photo_id, starred, data1, date, duration and type, so an
     * app's projections and sort orders work as plain SQL.
     */
    val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE contacts(_id INTEGER PRIMARY KEY, display_name TEXT, photo_id INTEGER DEFAULT 0, starred INTEGER DEFAULT 0)")
        execSQL("CREATE TABLE phones(_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT)")
        execSQL("CREATE TABLE calls(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, date INTEGER, duration INTEGER DEFAULT 0, type INTEGER)")
    }

    init {
        // `current` is set before registration, so the provider finds this device's database from
        // its first query.
        current = this
        Robolectric.setupContentProvider(Provider::class.java, "com.android.contacts")
        Robolectric.setupContentProvider(Provider::class.java, CallLog.AUTHORITY)
    }

    /**
     * Adds a contact and its one phone row, which share the id. Reusing an id breaks the contacts
     * PRIMARY KEY, and execSQL throws. `starred` is stored as 1 or 0.
     */
    fun contact(id: Long, name: String, number: String, starred: Boolean = false) {
        db.execSQL("INSERT INTO contacts(_id, display_name, starred) VALUES (?, ?, ?)", arrayOf<Any>(id, name, if (starred) 1 else 0))
        db.execSQL("INSERT INTO phones(contact_id, data1) VALUES (?, ?)", arrayOf<Any>(id, number))
    }

    /**
     * Name and number may be null; duration defaults to 0.
     */
    fun call(number: String?, type: Int, date: Long, name: String? = null) {
        db.execSQL("INSERT INTO calls(name, number, date, type) VALUES (?, ?, ?, ?)", arrayOf<Any?>(name, number, date, type))
    }

    class Provider : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val db = current!!.db
            // The projection is joined into the SELECT list, or "*" when it is null.
            val cols = projection?.joinToString(",") ?: "*"
            val segments = uri.pathSegments
            // For phone lookup, the last path segment is the number. The joined subquery gives its
            // columns provider names, so a projection such as contact_id or number works. Spaces
            // are stripped on both sides, so a stored "650 555 0101" matches a lookup of
            // "6505550101". Punctuation other than spaces is compared as it is.
            if (segments.firstOrNull() == "phone_lookup") {
                val joined = "SELECT c._id AS _id, c.display_name AS display_name, c.photo_id AS photo_id, c._id AS contact_id, " +
                    "p.data1 AS number FROM contacts c JOIN phones p ON p.contact_id = c._id"
                return db.rawQuery("SELECT $cols FROM ($joined) WHERE REPLACE(number, ' ', '') = REPLACE(?, ' ', '')",
                    arrayOf(uri.lastPathSegment))
            }
            // The call log authority maps to calls. Any path that begins data/phones maps to
            // phones, and a path of exactly "contacts" maps to contacts. Any other uri returns an
            // empty cursor with the projection's columns, or `_id` when there is no projection.
            val table = when {
                uri.authority == CallLog.AUTHORITY -> "calls"
                segments.take(2) == listOf("data", "phones") -> "phones"
                segments == listOf("contacts") -> "contacts"
                // Photos and anything else the device does not keep: no rows.
                else -> return MatrixCursor(projection ?: arrayOf("_id"))
            }
            // Selection, arguments and sort are passed to SQLite unchanged, so they must be valid
            // SQL for these tables. The cursor is tied to the queried uri, as a provider's cursor
            // is.
            return db.query(table, projection, selection, args, null, null, sort).also {
                it.setNotificationUri(context!!.contentResolver, uri)
            }
        }

        /**
         * Writes through the resolver change nothing: insert returns null, and delete and update
         * return 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Holds the last device built. It is null until then, and query's `!!` throws if nothing
         * has been built.
         */
        var current: PhoneDevice? = null

        /** An app on the device that answers this action (and data scheme or type). */
        fun handles(action: String, scheme: String? = null, type: String? = null) {
            // Registers a made-up activity, with the DEFAULT category and the given scheme or
            // type, on the shadow package manager, so an intent for this action resolves to it.
            val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            val component = ComponentName("com.example.handler", "com.example.handler.$action")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory("android.intent.category.DEFAULT")
                scheme?.let { addDataScheme(it) }
                type?.let { addDataType(it) }
            })
        }

        /** Runs the main looper until the condition holds (work on IO threads posts back to it). */
        fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
            // The deadline is in real time, 5 seconds by default. Each round advances the main
            // looper by 50 ms, checks the condition and sleeps 30 ms so background threads can
            // post their results. When the deadline passes, it throws AssertionError.
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("condition not reached")
                Thread.sleep(30)
            }
        }
    }
}
