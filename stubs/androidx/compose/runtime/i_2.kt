// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.Composer in
// the app's compiled (lowered) Compose code.
package androidx.compose.runtime

typealias i_2 = Composer
