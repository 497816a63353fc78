// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.text.font.FontWeight
// in the app's compiled (lowered) Compose code.
package androidx.compose.ui.text.font

typealias q_2 = FontWeight
