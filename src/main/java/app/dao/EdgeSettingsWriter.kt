/*
 * Writes one typed value into the same preferences EdgeSettings reads, applies it, then tells
 * registered listeners which key changed.
 */
package app.dao

import app.handler.PreferencesProvider

object EdgeSettingsWriter {

    fun putPreference(key: EdgeSettingKey, value: Any) {
        val context = EdgeLightingRegistry.instance.context
        val editor = PreferencesProvider.getPreferences(context, "BasicSp").edit().apply {
            // Values of other types are skipped, yet listeners below are still notified.
            when (value) {
                is Boolean -> putBoolean(key.name, value)
                is Int -> putInt(key.name, value)
                is Float -> putFloat(key.name, value)
                is Long -> putLong(key.name, value)
            }
        }

        editor.apply()
        // apply() updates the in-memory preferences at once, so listeners reading settings here
        // see the new value.
        EdgeLightingRegistry.notifyListeners(key)
    }



    fun setBorderColorGroupId(groupId: Long) =
        putPreference(EdgeSettingKey.BorderColorGroupId, groupId)


}
