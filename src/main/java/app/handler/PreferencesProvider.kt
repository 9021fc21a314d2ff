package app.handler

import android.content.Context
import android.content.SharedPreferences

object PreferencesProvider {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    @JvmField
    val lock = Any()

    /**
     * Obtain SharedPreferences using appropriate thread safety
     * @param context The context needed to get preferences
     * @param spName The name of the preference file
     * @return SharedPreferences instance
     */
    @JvmStatic
    fun getPreferences(context: Context, spName: String): SharedPreferences {
        // Double-checked locking pattern for thread safety
        var result = sharedPreferences
        // Only the first call's spName is used; later calls return the cached instance whatever
        // name they pass.
        if (result == null) {
            synchronized(lock) {
                // Re-read under the lock so two threads racing past the first check create only
                // one instance.
                result = sharedPreferences
                if (result == null) {
                    // The application context is used so the cached instance does not hold on to
                    // an activity.
                    result = context.applicationContext.getSharedPreferences(spName, Context.MODE_PRIVATE)
                    sharedPreferences = result
                }
            }
        }
        return result!!
    }
}
