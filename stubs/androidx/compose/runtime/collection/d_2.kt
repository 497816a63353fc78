// Stand-in for d_2, a class into which the app's shrunk build merged its charts' axis helper: the
// step between the labels of a value axis. The app calls g.
package androidx.compose.runtime.collection

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow

object d_2 {
    /**
     * A step of 1, 2 or 5 times a power of ten that divides the span from [min] to [max] into at
     * most four parts; never smaller than [minimumStep], and a whole number of [increment]s.
     */
    @JvmStatic
    fun g(min: Float, max: Float, minimumStep: Float, increment: Float, fallbackStep: Float): Float {
        val span = abs(max - min)
        if (span == 0f) return fallbackStep
        val rough = span / 4f
        val magnitude = 10.0.pow(ceil(log10(rough.toDouble())) - 1).toFloat()
        val nice = listOf(1f, 2f, 5f, 10f).map { it * magnitude }.first { it >= rough }
        val step = maxOf(nice, minimumStep)
        return ceil(step / increment) * increment
    }
}
