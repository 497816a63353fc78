// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.Alignment in the
// app's compiled (lowered) Compose code: a_2 is its companion, with the alignments the code uses.
package androidx.compose.ui

object b_2 {
    object a_2 {
        /** Alignment.CenterVertically. */
        @JvmField
        val k: Alignment.Vertical = Alignment.CenterVertically

        /** Alignment.Start. */
        @JvmField
        val m: Alignment.Horizontal = Alignment.Start

        /** Alignment.CenterHorizontally. */
        @JvmField
        val n: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
