// Stand-in for the minified name of ui-graphics' SolidColor, built from a packed Color value as the
// app's compiled code builds it (SolidColor's Color parameter is an inline class over that value).
package androidx.compose.ui.graphics

/** SolidColor of the packed colour [value]. */
fun k2_2(value: Long): Brush = SolidColor(Color(value.toULong()))
