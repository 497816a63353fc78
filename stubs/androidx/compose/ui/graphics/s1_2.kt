// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.graphics.GraphicsLayerScope
// in the app's compiled (lowered) Compose code.
package androidx.compose.ui.graphics

typealias s1_2 = GraphicsLayerScope
