// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.CompositionLocalMap
// in the app's compiled (lowered) Compose code.
package androidx.compose.runtime

typealias q1_2 = CompositionLocalMap
