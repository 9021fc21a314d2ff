package core.flow

import java.nio.charset.StandardCharsets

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
        var instance: FlowUtils? = null

        @JvmField
        var cachedResult: Boolean? = null
    }
}
