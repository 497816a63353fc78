/*
 * Gives every thread a separate java.util.Random instead of one shared generator.
 */
package app.random

import java.util.Random

/** One java.util.Random per thread, created on the thread's first get(). */
class RandomThreadLocal : ThreadLocal<Random>() {
    /**
     * Each generator is seeded independently by Random's no-argument constructor.
     */
    override fun initialValue(): Random = Random()
}
