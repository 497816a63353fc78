// Stand-in for the obfuscated name the app's minifier gave androidx.compose.foundation.layout.Arrangement
// in the app's compiled (lowered) Compose code, with the arrangements the code uses.
package androidx.compose.foundation.layout

object d_2 {
    /** Arrangement.Start. */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.End. */
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    /** Arrangement.Top. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
