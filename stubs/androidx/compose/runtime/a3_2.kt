// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.State in the
// app's compiled (lowered) Compose code.
package androidx.compose.runtime

typealias a3_2<T> = State<T>
