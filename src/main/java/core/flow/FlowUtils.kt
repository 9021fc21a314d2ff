package core.flow

import ads.util.AdsUtils
import ads.util.ConsentManager
import c9.p_2
import h0.q_2
import java.nio.charset.StandardCharsets
import m9.c_2
import m9.e0_2
import m9.l0_2
import m9.l_2
import m9.m1_2
import m9.x1_2
import r8.v_2
import r9.t_2
import u8.d_2
import u8.f_2

class FlowUtils {
    companion object {
        // XORs [a] in place with the repeating key [b] and decodes the result as UTF-8.
        @JvmStatic
        fun xorToString(a: ByteArray, b: ByteArray): String {
            val aSize = a.size
            val bSize = b.size
            var j = 0
            for (i in 0..<aSize) {
                // The key index wraps to 0 once it passes the end of b, so a key of 3 bytes over 7
                // data bytes uses key positions 0,1,2,0,1,2,0. An empty b makes b[0] throw on the
                // first data byte.
                if (j >= bSize) j = 0
                // The array a is changed in place, so after the call it holds the decoded bytes
                // and not the input.
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                j++
            }
            return String(a, StandardCharsets.UTF_8)
        }

        @JvmField
        var consentManager: ConsentManager? = null

        @JvmField
        var instance: FlowUtils? = null

        @JvmField
        var cachedResult: Boolean? = null

        @JvmField
        val NULL = n.b_2("NULL", 3)

        @JvmField
        val UNINITIALIZED = n.b_2("UNINITIALIZED", 3)

        @JvmField
        val CLOSED = n.b_2("CLOSED", 3)

        @JvmStatic
        suspend fun invokeAllSequentially(jobs: List<m1_2>) {
            jobs.forEach { job: m1_2 -> job.c() }
        }

        @JvmStatic
        fun <T> callOnUndeliveredElement(onUndeliveredElement: (t: T) -> Unit, element: T, context: f_2) {
            val exception = handleUndeliveredElement(
                onUndeliveredElement = onUndeliveredElement,
                element = element,
                undeliveredException = null
            )
            if (exception != null) e0_2.a(context, exception)
        }

        @JvmStatic
        fun <T> handleUndeliveredElement(
            onUndeliveredElement: (t: T) -> Unit,
            element: T,
            undeliveredException: q8.e_2?,
        ): q8.e_2? {
            return try {
                onUndeliveredElement(element)
                undeliveredException
            } catch (ex: Throwable) {
                // A new exception wraps ex when there is none yet, or when ex is already the cause
                // of the existing one, so it is not attached to itself as suppressed.
                if ((undeliveredException == null) || (undeliveredException.cause === ex))
                    return q8.e_2("Exception in undelivered element handler for $element", ex)
                // Later handler failures are attached to the first exception, so only one
                // exception is returned.
                AdsUtils.addSuppressed(undeliveredException, ex)
                undeliveredException
            }
        }

        // Walks forward from [start] until a segment with an id of at least [id] that is not removed
        // is reached, creating and linking missing segments on the way.
        @JvmStatic
        fun findSegment(start: t_2, id: Long, createNewSegment: p_2): Any {
            var curSegment: t_2 = start
            // The walk continues past segments whose id is too small and past removed ones, and it
            // stops at the first live segment with id >= the target.
            while (curSegment.c < id || curSegment.c()) {
                val next: Any? = r9.c_2.a_5.get(curSegment)
                if (next === CLOSED) return CLOSED
                var next2: t_2? = next as t_2?
                if (next2 == null) {
                    // A new segment always takes the id one past the current one, so the ids along
                    // the chain stay consecutive.
                    next2 = createNewSegment.invoke(curSegment.c + 1, curSegment) as t_2
                    var linked = false
                    while (true) {
                        val nextUpdater = r9.c_2.a_5
                        if (nextUpdater.compareAndSet(curSegment, null, next2)) {
                            linked = true
                            break
                        }
                        // The compare-and-set is retried only while the slot still reads null. A
                        // non-null value means another thread won the race.
                        if (nextUpdater.get(curSegment) != null) break
                    }
                    // Another thread linked a segment first: read it again.
                    if (!linked) continue
                    // A segment that was removed while we linked its successor is told to unlink
                    // itself, now that it has a next segment.
                    if (curSegment.c()) curSegment.d()
                }

                curSegment = next2
            }
            return curSegment
        }

        @JvmStatic
        fun awaitAll(deferreds: Array<out l0_2>, continuation: d_2<Any?>): Any? {
            // With no deferreds the call returns at once and never suspends.
            if (deferreds.isEmpty()) return v_2.a
            val awaitAll = c_2<Any?>(deferreds)
            val cont = l_2<Any?>(1, q_2.f(continuation))
            cont.r()
            val nodes = Array(deferreds.size) { i ->
                val deferred: m1_2 = deferreds[i]
                // Each deferred is started before its completion handler is installed, so lazy
                // ones run.
                deferred.start()
                awaitAll.a_2(cont).apply { g = deferred.J(this) }
            }
            val disposer = c_2.b_2(nodes)
            // The same disposer is stored in every node, so any node can reach all handlers.
            for (node in nodes) c_2.a_2.i.set(node, disposer)
            // If the continuation has already left its active state, the handlers are disposed at
            // once. Otherwise they are disposed when it is cancelled.
            if (l_2.h.get(cont) !is x1_2) disposer.d() else cont.z(disposer)
            return cont.q()
        }
    }
}
