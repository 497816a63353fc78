// Stand-in for a_2, a class into which the app's shrunk build merged Kotlin's rounding of a
// number to the nearest whole number (kotlin.math.roundToInt). The app's energy code calls f.
package com.google.gson.internal

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun f(value: Double): Int = value.roundToInt()
}
