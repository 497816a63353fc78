// Stand-in bridge for the app's Compose code in its compiled (lowered) form, which calls
// composables with an explicit composer. Where Java can not call a composable's lowered JVM
// method (a name the compiler mangled for an inline-class parameter such as Color or Dp), the
// call is made in a composable lambda, which at run time is a Function2 of composer and flags.
package androidx.compose.runtime

object LoweredCalls {
    /** Composes [content] with the caller's [composer], in a group of its own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
