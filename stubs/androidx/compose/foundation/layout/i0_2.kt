// Stand-in for the obfuscated name the app's minifier gave androidx.compose.foundation.layout.PaddingValues
// in the app's compiled (lowered) Compose code.
package androidx.compose.foundation.layout

typealias i0_2 = PaddingValues
