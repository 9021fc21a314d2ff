/*
 * Keeps seven RetryState objects, each built from its own ad unit string, plus small helpers: View
 * extensions that change visibility only when it differs, and a null-tolerant MediaStore Uri test,
 * all exposed to Java as statics.
 */
package ads.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.ads.consent.RetryState

open class AdsUtils {
    companion object {
        @JvmField
        val adUnitIdA = RetryState("ca-app-pub-0000000000000000/0000000001")

        @JvmField
        val adUnitIdB = RetryState("ca-app-pub-0000000000000000/0000000002")

        @JvmField
        val adUnitIdC = RetryState("ca-app-pub-0000000000000000/0000000003")

        @JvmField
        val adUnitIdD = RetryState("ca-app-pub-0000000000000000/0000000004")

        @JvmField
        val adUnitIdE = RetryState("ca-app-pub-0000000000000000/0000000005")

        @JvmField
        val adUnitIdF = RetryState("ca-app-pub-0000000000000000/0000000006")

        @JvmField
        val adUnitIdG = RetryState("ca-app-pub-0000000000000000/0000000007")

        @JvmStatic
        fun View.showView() {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }

        @JvmStatic
        fun View.hideView() {
            // GONE also drops the view from layout, unlike INVISIBLE; an already gone view is left
            // untouched.
            if (visibility != View.GONE) visibility = View.GONE
        }

        @JvmStatic
        fun Uri?.isMediaContentUri(): Boolean {
            return this != null && ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority
        }
    }
}
