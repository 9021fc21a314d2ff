/*
 * Gives each thread its own lazily created java.util.Random, returned through the random property.
 */
package random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {
    @JvmField
    val implStorage = ImplStorage()

    class ImplStorage : ThreadLocal<Random>() {
        public override fun initialValue(): Random = Random()
    }

    override val random: Random get() = implStorage.get()
}
