// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.Modifier in the
// app's compiled (lowered) Compose code.
package androidx.compose.ui

typealias f_2 = Modifier
