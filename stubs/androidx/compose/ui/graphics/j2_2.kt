// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.graphics.Shape in
// the app's compiled (lowered) Compose code.
package androidx.compose.ui.graphics

typealias j2_2 = Shape
