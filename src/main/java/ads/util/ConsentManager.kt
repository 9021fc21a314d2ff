/*
 * Routes a permission request to m4.e_2.a with itself as handler, passes the two handler callbacks
 * onward, and in its companion offers factories for p0_2 shared flows and for q8 lazy holders
 * chosen by mode. The request path copies the permission list and casts the callback before
 * handing off, and the factories validate or map their arguments before constructing anything.
 */
package ads.util

import a3.j_2
import android.app.Activity
import java.util.ArrayList
import p9.p0_2
import q8.i_2
import q8.m_2
import q8.z_2
import app.location.sharing.q_2
import u0.n_2

open class ConsentManager : qa.e_2, m4.a_2, n_2 {

    open fun showConsentForm(activity: Activity, callback: m4.b_2, permissions: List<String>) {
        // At runtime callback must be a q_2 or the cast throws ClassCastException; the permissions
        // are copied into a fresh ArrayList.
        m4.e_2.a(activity, ArrayList(permissions), this, callback as q_2)
    }

    override fun a(
        activity: Activity,
        permissions: ArrayList<String>,
        resultPermissions: ArrayList<String>,
        flag: Boolean,
        callback: m4.b_2?,
    ) {
        // With a null callback the flag is dropped.
        callback?.a(flag)
    }

    override fun b(
        activity: Activity,
        permissions: ArrayList<String>,
        resultPermissions: ArrayList<String>,
        flag: Boolean,
        callback: m4.b_2?,
    ) {
        j_2.a(resultPermissions, flag, callback)
    }

    companion object {
        @JvmField
        val NO_VALUE = n.b_2("NO_VALUE", 3)

        @JvmField
        val NO_DECISION = n.b_2("NO_DECISION", 3)

        @JvmField
        val EMPTY: Array<v9.d_2<Nothing?>> = emptyArray()

        @JvmStatic
        fun <T> createSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: o9.a_2 = o9.a_2.SUSPEND,
        ): p0_2<T> {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // Replay 0 and extra capacity 0 with any strategy other than SUSPEND is rejected.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == o9.a_2.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val bufferCapacity0 = replay + extraBufferCapacity
            // For example, replay Int.MAX_VALUE plus extra 1 wraps negative, so the capacity
            // becomes Int.MAX_VALUE.
            val bufferCapacity = if (bufferCapacity0 >= 0) bufferCapacity0 else Int.MAX_VALUE // coerce to MAX_VALUE on overflow
            return p0_2(replay, bufferCapacity, onBufferOverflow)
        }

        @JvmStatic
        fun <T> lazy(
            mode: i_2,
            initializer: () -> T,
        ): q8.h_2<T> =
            when (mode.ordinal) {
                0 -> q8.n_2(initializer)

                1 -> m_2(initializer)

                2 -> z_2(initializer)

                else -> throw h3.n_2()
            }

        @JvmStatic
        fun <T> lazy(initializer: () -> T): q8.n_2<T> =
            q8.n_2(initializer)
    }
}
