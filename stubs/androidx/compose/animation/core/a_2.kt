// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.animation.core:
// the animation library's Animatable factory for floats, as the app's compiled (lowered) code
// calls it.
package androidx.compose.animation.core

object a_2 {
    /** Animatable(initialValue): a float that animates, starting at [initialValue]. */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
