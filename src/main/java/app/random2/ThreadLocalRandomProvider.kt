/*
 * Backs RandomProvider with the calling thread's own ThreadLocalRandom instead of one shared
 * generator.
 */
package app.random2

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Returns thread-local random numbers
 */
class ThreadLocalRandomProvider : RandomProvider() {
    override fun nextInt(from: Int, until: Int): Int {
        // The upper bound is exclusive, so nextInt(1, 7) yields 1 to 6. from must be below until
        // or an IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
