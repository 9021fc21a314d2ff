package ads.util

import aa.j0_2
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.ads.consent.i_2
import c9.p_2
import java.io.IOException
import k9.j_2
import m9.u_2
import m9.v_2
import q9.t_2
import r9.w_2
import app.buffer.q1_2

open class AdsUtils {
    companion object {
        @JvmField
        val sharedLockB = x6.h_2()

        @JvmField
        val sharedLockA = x6.g_2()

        @JvmField
        val adUnitIdA = i_2("ca-app-pub-0000000000000000/0000000001")

        @JvmField
        val adUnitIdB = i_2("ca-app-pub-0000000000000000/0000000002")

        @JvmField
        val adUnitIdC = i_2("ca-app-pub-0000000000000000/0000000003")

        @JvmField
        val adUnitIdD = i_2("ca-app-pub-0000000000000000/0000000004")

        @JvmField
        val adUnitIdE = i_2("ca-app-pub-0000000000000000/0000000005")

        @JvmField
        val adUnitIdF = i_2("ca-app-pub-0000000000000000/0000000006")

        @JvmField
        val adUnitIdG = i_2("ca-app-pub-0000000000000000/0000000007")

        @JvmField
        val CONDITION_FALSE = n.b_2("CONDITION_FALSE", 3)

        @JvmStatic
        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // A throwable is never added as suppressed to itself.
            if (throwable !== exception) y8.b_2.a.a(throwable, exception)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun StringBuilder.appendValue(value: Any?, valueToString: ((Any?) -> CharSequence)?) {
            // A supplied formatter takes priority. Null and CharSequence values are appended as
            // they are, without going through toString.
            if (valueToString != null) append(valueToString(value))
            else if (value == null || value is CharSequence) append(value as CharSequence?)
            else if (value is Char) append(value) else append(value.toString())
        }

        @JvmStatic
        fun <T> newObjectArray(capacity: Int): Array<T?> {
            // A capacity of zero is allowed and gives an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }

            @Suppress("UNCHECKED_CAST")
            return arrayOfNulls<Any?>(capacity) as Array<T?>
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            vararg typeParameters: w9.e_2,
            builder: w9.a_2.() -> Unit,
        ): w9.f_2 {
            // A blank name such as "  " is rejected, not only an empty one.
            require(!j_2.B(serialName)) { "Blank serial names are prohibited" }
            val sd = w9.a_2(serialName).apply(builder)
            return w9.f_2(
                serialName,
                w9.k_2.a_2.a,
                sd.b.size,
                r8.k_2.M(typeParameters),
                sd
            )
        }

        @JvmStatic
        fun buildSerialDescriptorWithKind(
            serialName: String, kind: w9.j_2, vararg typeParameters: w9.e_2,
            builder: w9.a_2.() -> Unit,
        ): w9.f_2 {
            require(!j_2.B(serialName)) { "Blank serial names are prohibited" }
            // The CLASS kind is refused here and built only by buildSerialDescriptor.
            require(kind != w9.k_2.a_2.a) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sd = w9.a_2(serialName).apply(builder)
            return w9.f_2(
                serialName,
                kind,
                sd.b.size,
                r8.k_2.M(typeParameters),
                sd
            )
        }

        @JvmStatic
        fun lookupByte(c: Char): Byte = if (c < '~') aa.f_2.b[c.code] else 0


        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        // Clamps the value into [min, 2^30].
        @JvmStatic
        fun Int.coerceCapacity(min: Int): Int {
            require(min <= 1073741823) {
                o2.h_2.a("min (%s) must be less than or equal to max (%s)", min, 1073741823)
            }
            // For example, 5.coerceCapacity(16) gives 16, and Int.MAX_VALUE.coerceCapacity(16)
            // gives 1073741823.
            return coerceAtLeast(min).coerceAtMost(1073741823)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, because the bound is exclusive.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun Throwable.toFailure(): q8.l_2.a_2 {
            return q8.l_2.a_2(this)
        }

        @JvmStatic
        fun View.showView() {
            // The visibility is written only when it changes, which avoids a redundant set.
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }

        @JvmStatic
        fun View.hideView() {
            if (visibility != View.GONE) visibility = View.GONE
        }

        @JvmStatic
        fun Uri?.isMediaContentUri(): Boolean {
            return this != null && ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority
        }

        @JvmStatic
        fun w9.e_2.findContextualClass(): i9.c_2<*>? {
            return when (this) {
                is w9.b_2 -> this.b
                is q1_2 -> {
                    // This recurses into the wrapped descriptor until a contextual one or some
                    // other type is found.
                    this.a.findContextualClass()
                }

                else -> null
            }
        }

        @JvmStatic
        fun Any?.unwrapSealed(): Any? {
            return if (this is v_2) this.a.toFailure() else this
        }

        @JvmStatic
        fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // The range is half-open, so toIndex itself stays untouched, and fromIndex equal to
            // toIndex changes nothing.
            for (index in fromIndex..<toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun withThreadContext(
            coroutineContext: u8.f_2, value: Any?, countOrElement: Any?,
            block: p_2, continuation: u8.d_2<Any?>,
        ): Any? {
            // The returned state must be handed back to restore the previous thread context.
            val state = w_2.c(coroutineContext, countOrElement)
            try {
                return block.invoke(value, t_2(continuation, coroutineContext))
            } finally {
                // The restore runs in finally, so the context is restored even when the block
                // throws.
                w_2.a(coroutineContext, state)
            }
        }

        @JvmStatic
        fun Any?.throwOnFailure() {
            if (this is q8.l_2.a_2) throw this.a
        }

        // Reuses a continuation claimed from the dispatched delegate when possible,
        // otherwise creates a new one.
        @JvmStatic
        fun getOrCreateCancellable(delegate: u8.d_2<Any?>): m9.l_2<*> {
            if (delegate !is r9.g_2) {
                return m9.l_2(1, delegate)
            }
            var claimed: m9.l_2<*>? = null
            while (true) {
                val stateUpdater = r9.g_2.i
                val state = stateUpdater.get(delegate)
                val claimedMarker = j0_2.i
                if (state == null) {
                    // An empty slot is claimed with a plain set and yields no continuation to
                    // reuse.
                    stateUpdater.set(delegate, claimedMarker)
                    break
                }
                if (state is m9.l_2<*>) {
                    var swapped = false
                    while (true) {
                        if (stateUpdater.compareAndSet(delegate, state, claimedMarker)) {
                            swapped = true
                            break
                        }
                        if (stateUpdater.get(delegate) !== state) break
                    }
                    if (swapped) {
                        claimed = state
                        break
                    }
                    continue
                }
                // Any other state loops again. A claimed marker or a Throwable is expected here,
                // and anything else is a broken state.
                check(state === claimedMarker || state is Throwable) { "Inconsistent state $state" }
            }
            if (claimed != null) {
                val continuationState = m9.l_2.h
                val state = continuationState.get(claimed)
                var reusable = true
                // A continuation that still holds a cancellation handler is detached and not
                // reused.
                if (state is u_2 && state.d != null) {
                    claimed.m()
                    reusable = false
                } else {
                    // This resets the decision field and the state so the claimed continuation can
                    // run again.
                    m9.l_2.g.set(claimed, 536870911)
                    continuationState.set(claimed, m9.b_2.a)
                }
                if (reusable) return claimed
            }
            return m9.l_2(2, delegate)
        }
    }
}
