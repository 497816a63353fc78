// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.ui.graphics: the
// Color companion's colours as packed values, as the app's compiled (lowered) Compose code reads them.
package androidx.compose.ui.graphics

object g1_2 {
    /** Color.White. */
    @JvmField
    val b: Long = Color.White.value.toLong()
}
