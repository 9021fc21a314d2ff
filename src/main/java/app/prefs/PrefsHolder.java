/*
 * Wraps the app's private SharedPreferences file, named after the package name; the static
 * instance field is not assigned in this class.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {
    
    public static PrefsHolder instance;
    
    public final SharedPreferences prefs;
    
    public PrefsHolder(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
