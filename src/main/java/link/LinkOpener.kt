/*
 * Builds an ACTION_VIEW intent for a URL and starts it from the given context. A null URL or a
 * null activity returns without doing anything, and a failure to start is swallowed.
 */
package link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a house ad's link (a store or web page) in whatever app handles it. */
object LinkOpener {
    @JvmStatic
    fun open(context: Context, url: String?, callToAction: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return))
        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun openFromActivity(activity: Activity?, url: String?, callToAction: String?) {
        if (activity != null) open(activity, url, callToAction)
    }
}
