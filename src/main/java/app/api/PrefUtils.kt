/*
 * Thin wrappers over one private SharedPreferences file; every call fetches the file through the
 * Context and keeps nothing. getString and getStringPref behave the same, as do getEditor and
 * getPrefsEditor.
 */
package app.api

import android.content.Context
import android.content.SharedPreferences

/**
 * The location-sharing settings ("account", "user_id", "save_token", "unique code", ...). They
 * live in the SharedPreferences file "RealLocation", which several screens also read directly.
 */
object PrefUtils {
    const val PREFS_NAME = "RealLocation"

    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, def: String?): String? =
        prefs(context).getString(key, def)

    @JvmStatic
    fun getStringPref(context: Context, key: String, def: String?): String? = getString(context, key, def)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // commit() writes before it returns; its boolean result is not checked.
        prefs(context).edit().putString(key, value).commit()
    }

    @JvmStatic
    fun getEditor(context: Context): SharedPreferences.Editor = prefs(context).edit()

    @JvmStatic
    fun getPrefsEditor(context: Context): SharedPreferences.Editor = getEditor(context)
}
