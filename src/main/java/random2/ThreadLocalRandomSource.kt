package random2

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source backed by the current thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomBase() {

    /**
     * ThreadLocalRandom.nextLong throws IllegalArgumentException unless from is less than until.
     */
    override fun nextRandomLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override val random: Random get() = ThreadLocalRandom.current()
}
