// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.Applier in
// the app's compiled (lowered) Compose code, which checks the applier before emitting a node.
package androidx.compose.runtime

typealias f_2 = Applier<*>
