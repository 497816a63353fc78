// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.ScopeUpdateScope
// in the app's compiled (lowered) Compose code (what endRestartGroup returns).
package androidx.compose.runtime

typealias z1_2 = ScopeUpdateScope
