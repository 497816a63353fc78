// Stand-in for the facade class AndroidCompositionLocals_androidKt, which Kotlin does not see, as
// the app's compiled (lowered) Compose code reads it: b is LocalContext.
package androidx.compose.ui.platform

typealias AndroidCompositionLocals_androidKt = AndroidCompositionLocalsLowered

object AndroidCompositionLocalsLowered {
    /** LocalContext: the Android context of the composition. */
    @JvmField
    val b = LocalContext
}
