/*
 * Wraps one untyped value behind several interfaces, each casting it to the type it needs: a
 * string-keyed mutable map, a Uri, or a list of responses. The no-argument constructor starts with
 * an empty LinkedHashMap, so only the map-based calls fit that case. A method whose cast does not
 * match the value throws ClassCastException.
 */
package holder

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.RecaptchaActivity

public class RecaptchaResultHolder(@JvmField public val value: Any?) :
  g_2, r.i_2, Continuation<Any?, Any?> {

    public constructor() : this(LinkedHashMap<Any, Any>())

    public override fun b(): o.a_2 {
        val responses = this.c()
        // Chooses o.j_2 when the first response's c() is true, otherwise o.i_2. An empty list
        // throws IndexOutOfBoundsException.
        return if ((responses[0] as x.a_2).c()) o.j_2(responses) else o.i_2(responses)
    }

    public fun putElement(
        key: String,
        element: z9.h_2,
    ): z9.h_2? {
        @Suppress("UNCHECKED_CAST")
        return (this.value as MutableMap<String, z9.h_2>).put(key, element)
    }

    /**
     * On success, returns a copy of the Uri whose fragment is "fac=" followed by the result's b().
     * Otherwise, returns the Uri unchanged.
     */
    public override fun then(task: Task<Any?>): Any? {
        val targetUri = this.value as Uri
        RecaptchaActivity.c
        val flags = targetUri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result as z2.b_2
            if (result.a() != null) {
                result.a().toString()
            }
            flags.fragment("fac=" + result.b())
        } else {
            task.exception!!.message
        }
        return flags.build()
    }

    public override fun a(): Any? = this.value

    @Suppress("UNCHECKED_CAST")
    override fun c(): List<Any> = this.value as List<x.a_2>

    public override fun d(): Boolean {
        val responses = this.c()
        // True only for exactly one response whose c() is true.
        return responses.size == 1 && (responses[0] as x.a_2).c()
    }

    public fun toMapWrapper(): z9.w_2 {
        return z9.w_2(this.value as Map<*, *>)
    }
}
