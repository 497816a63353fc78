// Stand-in for an obfuscated name the app's minifier gave androidx.compose.material.Typography's
// constructor with default arguments: the mask tells which styles were left at their defaults.
package androidx.compose.material

import androidx.compose.ui.text.TextStyle

/** Material typography with [h5] set and every other style at its default. */
fun l0_2(h5: TextStyle, @Suppress("UNUSED_PARAMETER") defaults: Int): Typography = Typography(h5 = h5)
